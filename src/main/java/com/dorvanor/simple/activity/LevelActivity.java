package com.dorvanor.simple.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityLevelBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class LevelActivity extends BaseActivity<ActivityLevelBinding> implements SensorEventListener {

    private SensorManager sensorManager;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    /** 重力在 x、y 方向的分量换算成左右、前后倾角，右侧、上侧抬起为正 */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = (float) Math.toDegrees(Math.atan2(event.values[0], event.values[2]));
        float y = (float) Math.toDegrees(Math.atan2(event.values[1], event.values[2]));
        binding.levelView.setAngle(x, y);
        binding.angle.setText(String.format("X：%.1f°   Y：%.1f°", x, y));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }
}

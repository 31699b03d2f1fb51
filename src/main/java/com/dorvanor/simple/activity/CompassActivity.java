/*
 * Shows a compass. A legacy orientation sensor listener is registered in onResume and removed in
 * onPause, and it feeds each azimuth to the compass view and to a label that names one of eight
 * directions along with the degree value. A second listener, on the game rotation vector sensor,
 * is registered once in initActivity and removed only in onDestroy. It turns each rotation vector
 * into azimuth, pitch and roll in degrees, and it writes to no field or view.
 */
package com.dorvanor.simple.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityCompassBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class CompassActivity extends BaseActivity<ActivityCompassBinding> {

    private SensorManager sensorService;
    private Vibrator vibrator;
    private SensorEventListener orientationListener;
    private SensorManager mSensorManager;
    private String directionName = "UNKNOWN";
    private final boolean isVibrate = true;
    private float lastDirAngel = 0.0f;

    /**
     * Eight labels in clockwise order starting at north, one per 45° sector; the index formula in
     * onSensorChanged depends on this order.
     */
    private final String[] mDirectionText = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            //存放的是返回的三个角度
            float angle = event.values[0];
            binding.compass.setDirectionAngle(angle);

            // Shifting by half a sector makes each label cover ±22.5° around its heading. For
            // example, 350° gives 372 % 360 = 12 and 12 / 45 = 0, which is north, while 30° gives
            // 52 / 45 = 1, which is north-east. The % 360 keeps angles of 337.5° and above at
            // index 0 instead of 8, which would be past the end of the array.
            int index = (int) (angle + 22.5f) % 360 / 45;
            directionName = mDirectionText[index];
            binding.direction.setText(directionName + " - " + ((int) angle % 360) + "\u00b0");

            lastDirAngel = angle;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true)
                .init();
        sensorService = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //选择的sensor
        sensorService.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        orientationListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Builds a 4×4 rotation matrix from the vector and remaps it with AXIS_X and
                // AXIS_Z, so the device Z axis stands in for Y. It then reads azimuth, pitch and
                // roll in radians and converts each one to degrees.
                float[] rotationMatrix = new float[16];
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
                float[] remappedR = new float[16];
                SensorManager.remapCoordinateSystem(rotationMatrix,
                        SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedR);
                float[] orientations = new float[3];
                SensorManager.getOrientation(remappedR, orientations);
                for (int i = 0; i < 3; i++) {
                    orientations[i] = (float) (Math.toDegrees(orientations[i]));
                }
                float x = orientations[0];
                float y = orientations[1];
                float z = orientations[2];
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        sensorService.registerListener(orientationListener,
                sensorService.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Fetches the sensor manager again and registers the orientation listener at the fastest rate.
     * onPause unregisters through this same field, so this must have run in onResume first.
     */
    private void initSensor() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            Sensor orientationSensor = mSensorManager
                    .getDefaultSensor(Sensor.TYPE_ORIENTATION);
            //参数三，检测的精准度
            mSensorManager.registerListener(sensorEventListener, orientationSensor,
                    SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        //取消注册
        mSensorManager.unregisterListener(sensorEventListener);
    }

    @Override
    protected void onDestroy() {
        sensorService.unregisterListener(orientationListener);
        super.onDestroy();
    }
}

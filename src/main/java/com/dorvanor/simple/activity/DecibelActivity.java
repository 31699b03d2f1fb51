/*
 * Shows a live sound level on a gauge view. When the record-audio and storage permissions are
 * granted, onResume starts MyMediaRecorder into a temp file; otherwise it asks for them through a
 * dialog. A main-looper Handler then polls the recorder's peak amplitude every 100 ms, converts it
 * to decibels and moves the gauge pointer. onPause and onDestroy both cancel the polling and call
 * the recorder's delete().
 */
package com.dorvanor.simple.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityDecibelBinding;
import com.dorvanor.simple.utils.sound.FileUtil;
import com.dorvanor.simple.utils.sound.MyMediaRecorder;
import com.dorvanor.simple.utils.sound.World;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DecibelActivity extends BaseActivity<ActivityDecibelBinding> {
	/**
	 * The what code of the single polling message; starting, repeating and cancelling all use it.
	 */
	private final static int msgWhat = 4097;
	private static final int refreshTime = 100;

	private MyMediaRecorder mRecorder;
	private Handler mHandler;
	private float volume = 10000;

	@Override
	protected void initActivity(Bundle savedInstanceState) {
		ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true)
				.init();
		initView();
		initData();
	}

	private void getPermission() {
		AlertDialog mDialog = new MaterialAlertDialogBuilder(context)
				.setPositiveButton("授权", null).setNegativeButton("取消", null)
				.create();
		mDialog.setTitle("录音权限");
		mDialog.setMessage("尊敬的用户，该功能需要申请“录音权限”后才能够正常使用，该权限仅用于录音获取分贝值");
		// Button listeners are attached only once the dialog is shown, because getButton returns
		// null before that. The positive button requests both permissions, and the negative one
		// closes the activity.
		mDialog.setOnShowListener(di -> {
			Button Yes = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			Button No = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			Yes.setOnClickListener(view -> {
				mDialog.dismiss();
				XXPermissions.with(context)
						.permission(Manifest.permission.RECORD_AUDIO)
						.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
						.request((permissions, all) -> {
							if (all) {
								Toast.makeText(context, "授权成功",
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(context, "授权失败",
										Toast.LENGTH_SHORT).show();
							}
						});
			});
			No.setOnClickListener(view -> {
				mDialog.dismiss();
				supportFinishAfterTransition();
			});
		});
		mDialog.show();
	}

	private boolean checkPermission() {
		List<String> permissions = new ArrayList<>();
		permissions.add(Manifest.permission.RECORD_AUDIO);
		permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
		return XXPermissions.isGranted(this, permissions);
	}

	protected void initView() {
		binding.compassServant.setServantListener(() -> {
		});
		binding.compassServant.setPointerDecibel(0);
	}

	protected void initData() {
		mRecorder = new MyMediaRecorder();
		mHandler = new Handler(getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Skips this tick if another poll is already queued, so repeated onResume calls
				// never leave two polling chains running side by side.
				if (hasMessages(msgWhat)) {
					return;
				}
				volume = mRecorder.getMaxAmplitude();
				// Only amplitudes in (0, 1000000) are converted; zero would give negative
				// infinity. For example, 20·log10 of 1000 gives 60 dB, which World.setDbCount then
				// adjusts. The next poll is queued either way.
				if (volume > 0 && volume < 1000000) {
					float db = 20 * (float) Math.log10(volume);// 转为分贝
					db = World.setDbCount(db);
					binding.compassServant.setPointerDecibel((int) db);
				}
				mHandler.sendEmptyMessageDelayed(msgWhat, refreshTime);// 延迟100ms，post发处理
			}
		};
	}

	private void startListenAudio() {
		mHandler.sendEmptyMessageDelayed(msgWhat, refreshTime);
	}

	public void startRecord(File mRecAudioFile) {
		try {
			mRecorder.setRecAudioFile(mRecAudioFile);
			// If startRecorder returns false or anything throws, the result is a toast and polling
			// never starts.
			if (mRecorder.startRecorder()) {
				startListenAudio();
			} else {
				Toast.makeText(context, "启动录音失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(context, "录音机已被占用或录音权限被禁止",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (checkPermission()) {
			startRecord(FileUtil.createFile("temp.amr"));
		} else {
			getPermission();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mHandler.removeMessages(msgWhat);
		mRecorder.delete();
	}

	@Override
	public void onDestroy() {
		mHandler.removeMessages(msgWhat);
		mRecorder.delete();
		super.onDestroy();
	}

}

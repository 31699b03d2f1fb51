/*
 * Base for activities whose layout is the ViewBinding given as the type argument: onCreate
 * inflates that binding by reflection on the subclass, sets its root as the content view, stores
 * the activity as context and then calls initActivity. Subclasses must extend BaseActivity
 * directly with the concrete binding type, since the binding class is read from their generic
 * superclass.
 */
package com.dorvanor.simple.base;

import android.app.Instrumentation;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.R;

import java.util.HashMap;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    protected Context context;
    protected T binding;

    protected abstract void initActivity(Bundle bundle);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompat's delegate and the restored fragments are set up before the views and
        // initActivity.
        super.onCreate(savedInstanceState);
        HashMap<String, Integer> maps = new HashMap<>();
        maps.put("默认", R.style.ThemeOverlay_MaterialDefault);
        maps.put("红色", R.style.ThemeOverlay_MaterialRed);
        maps.put("深紫色", R.style.ThemeOverlay_MaterialDeepPurple);
        maps.put("靛青色", R.style.ThemeOverlay_MaterialIndigo);
        maps.put("蓝色", R.style.ThemeOverlay_MaterialBlue);
        maps.put("蓝灰色", R.style.ThemeOverlay_MaterialBlueGrey);
        // getClass() is the runtime subclass, so its declared type argument picks the binding;
        // inflation happens with no parent view.
        binding = ViewBindingUtils.create(getClass(), LayoutInflater.from(this));
        setContentView(binding.getRoot());
        context = this;
        initActivity(savedInstanceState);
    }

    @Override
    protected void onStop() {
        // From API 29, an activity that stops without finishing has its onSaveInstanceState run
        // once more into a new Bundle that is then dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!isFinishing()) {
                new Instrumentation().callActivityOnSaveInstanceState(this, new Bundle());
            }
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        this.supportFinishAfterTransition();
    }
}

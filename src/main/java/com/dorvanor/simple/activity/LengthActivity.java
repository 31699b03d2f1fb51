/*
 * Converts a length typed into any of seven fields (m, km, dm, cm, mm, µm, nm) into the other six
 * as the user types. Touching a field records it as the source unit in length. Every field's
 * watcher then calls convert, which parses the source field and rewrites the other six. isConvert
 * is cleared during that rewrite, so the watchers fired by those setText calls do not start nested
 * conversions.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityLengthBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class LengthActivity  extends BaseActivity<ActivityLengthBinding> {
    boolean clean = true;
    /**
     * Source unit code 1 to 7 for m, km, dm, cm, mm, µm, nm; set by the touch and focus listeners
     * and defaulting to 1, so the source is always the field touched or focused last.
     */
    int length = 1;
    private EditText mi_edit;
    private EditText kmi_edit;
    private EditText fenmi_edit;
    private EditText limi_edit;
    private EditText haomi_edit;
    private EditText weimi_edit;
    private EditText nami_edit;
    /**
     * True between conversions and false while convert writes the other fields.
     */
    private boolean isConvert = true;
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode!= 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode!= 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("长度单位换算");
        binding.ctl.setSubtitle("长度单位换算工具");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);

        mi_edit=binding.miEdit;
        kmi_edit= binding.kmiEdit;
        fenmi_edit=binding.fenmiEdit;
        limi_edit=binding.limiEdit;
        haomi_edit=binding.haomiEdit;
        weimi_edit=binding.weimiEdit;
        nami_edit=binding.namiEdit;

        // List order follows the unit codes 1 to 7, so the focus listener gives each field its
        // code; the touch listeners below assign the same codes.
        List<EditText> list=new ArrayList<>();
        list.add(mi_edit);list.add(kmi_edit);list.add(fenmi_edit);list.add(limi_edit);
        list.add(haomi_edit);list.add(weimi_edit);list.add(nami_edit);

        for (int i = 0; i < list.size(); i++) {
            final int unit = i + 1;
            list.get(i).setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    length = unit;
                }
            });
            list.get(i).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Without this check, each setText inside convert would re-enter convert
                    // through that field's own watcher.
                    if(isConvert) {
                        convert();
                    }
                }
            });
        }

        // Returning false leaves the touch unconsumed, so normal focus and cursor handling still
        // run; the unit code is set before any typing in that field.
        mi_edit.setOnTouchListener((view, motionEvent) -> {
            length=1;
            return false;
        });
        kmi_edit.setOnTouchListener((view, motionEvent) -> {
            length=2;
            return false;
        });
        fenmi_edit.setOnTouchListener((view, motionEvent) -> {
            length=3;
            return false;
        });
        limi_edit.setOnTouchListener((view, motionEvent) -> {
            length=4;
            return false;
        });
        haomi_edit.setOnTouchListener((view, motionEvent) -> {
            length=5;
            return false;
        });

        weimi_edit.setOnTouchListener((view, motionEvent) -> {
            length=6;
            return false;
        });

        nami_edit.setOnTouchListener((view, motionEvent) -> {
            length=7;
            return false;
        });

    }
    //转换
    private void convert() {

        // Picks the branch for the current source unit, parses that field as a double and writes
        // each other unit as temp times a fixed factor; only one branch matches, since length
        // holds a single value.
        try {
            // Must be cleared before any setText below, or the other fields' watchers would call
            // convert again.
            isConvert =false;
            // For example, 2 m gives km "0.002", dm "20.0", cm "200.0", mm "2000.0", µm
            // "2000000.0" and nm "2.0E9"; Double.toString switches to E notation from 10^7 up and
            // below 10^-3.
            if (length == 1) {//m
                String text= mi_edit.getText().toString();
                // Empty, "-" or "." text throws NumberFormatException, which is caught below; the
                // other fields then keep their previous values.
                double temp = Double.parseDouble(mi_edit.getText().toString());
                kmi_edit.setText(Double.toString(temp * 0.001));
                fenmi_edit.setText(Double.toString(temp * 10));
                limi_edit.setText(Double.toString(temp * 100));
                haomi_edit.setText(Double.toString(temp * 1000));
                weimi_edit.setText(Double.toString(temp * 1000 * 1000));
                nami_edit.setText(Double.toString(temp * 1000 * 1000 * 1000));
                // Puts the cursor of the source field at the end of its text.
                mi_edit.setSelection(mi_edit.getText().length());
                int start = mi_edit.getSelectionEnd();
            }
            // Kilometre source: each smaller unit is reached by multiplying by further factors of
            // 10 or 1000, so 1 km gives nm "1.0E12".
            if (length == 2){//km
                String text= kmi_edit.getText().toString();
                double temp = Double.parseDouble(kmi_edit.getText().toString());
                mi_edit.setText(Double.toString(temp * 1000));
                fenmi_edit.setText(Double.toString(temp * 10 * 1000));
                limi_edit.setText(Double.toString(temp * 100 * 1000));
                haomi_edit.setText(Double.toString(temp * 1000 * 1000));
                weimi_edit.setText(Double.toString(temp * 1000 * 1000 * 1000));
                nami_edit.setText(Double.toString(temp * 1000 * 1000 * 1000 * 1000));
                kmi_edit.setSelection(kmi_edit.getText().length());
                int start = kmi_edit.getSelectionEnd();
            }
            // Decimetre source; factors below 1 carry binary rounding, e.g. 3 dm gives m
            // "0.30000000000000004", shown as it is.
            if (length == 3){//dm
                String text=fenmi_edit.getText().toString();
                double temp = Double.parseDouble(fenmi_edit.getText().toString());
                kmi_edit.setText(Double.toString(temp * 0.1 * 0.001));
                mi_edit.setText(Double.toString(temp * 0.1));
                limi_edit.setText(Double.toString(temp * 10));
                haomi_edit.setText(Double.toString(temp * 100));
                weimi_edit.setText(Double.toString(temp * 100 * 1000));
                nami_edit.setText(Double.toString(temp * 100 * 1000 * 1000));
                fenmi_edit.setSelection(fenmi_edit.getText().length());
                int start = fenmi_edit.getSelectionEnd();
            }
            // Centimetre source: 1 cm is 0.01 m, 0.1 dm and 10 mm.
            if (length == 4){//cm
                String text=limi_edit.getText().toString();
                double temp = Double.parseDouble(limi_edit.getText().toString());
                kmi_edit.setText(Double.toString(temp * 0.001 * 0.01));
                fenmi_edit.setText(Double.toString(temp * 0.1));
                mi_edit.setText(Double.toString(temp * 0.01));
                haomi_edit.setText(Double.toString(temp * 10));
                weimi_edit.setText(Double.toString(temp * 10 * 1000));
                nami_edit.setText(Double.toString(temp * 10 * 1000 * 1000));
                limi_edit.setSelection(limi_edit.getText().length());
                int start = limi_edit.getSelectionEnd();
            }
            // Millimetre source: 1 mm is 0.001 m and 1000 µm.
            if(length==5){
                //mm
                String text=haomi_edit.getText().toString();
                double temp = Double.parseDouble(haomi_edit.getText().toString());
                kmi_edit.setText(Double.toString(temp * 0.001 * 0.001));
                fenmi_edit.setText(Double.toString(temp * 0.01));
                limi_edit.setText(Double.toString(temp * 0.1));
                mi_edit.setText(Double.toString(temp * 0.001));
                weimi_edit.setText(Double.toString(temp  * 1000));
                nami_edit.setText(Double.toString(temp * 1000 * 1000));
                haomi_edit.setSelection(haomi_edit.getText().length());
                int start = haomi_edit.getSelectionEnd();
            }
            // Micrometre source: the larger units chain factors of 0.001, so small inputs come out
            // in E notation.
            if(length==6){
                //um
                String text=weimi_edit.getText().toString();
                double temp = Double.parseDouble(weimi_edit.getText().toString());
                kmi_edit.setText(Double.toString(temp * 0.001 * 0.001 * 0.001));
                fenmi_edit.setText(Double.toString(temp * 0.001 * 0.01));
                limi_edit.setText(Double.toString(temp * 0.001 * 0.1));
                haomi_edit.setText(Double.toString(temp * 0.001));
                mi_edit.setText(Double.toString(temp * 0.001 * 0.001));
                nami_edit.setText(Double.toString(temp * 1000));
                weimi_edit.setSelection(weimi_edit.getText().length());
                int start = weimi_edit.getSelectionEnd();
            }
            if(length==7){
                //nm
                String text=nami_edit.getText().toString();
                double temp = Double.parseDouble(nami_edit.getText().toString());
                // Nanometre to kilometre chains four factors of 0.001, so any ordinary input
                // prints in E notation.
                kmi_edit.setText(Double.toString(temp * 0.001 * 0.001 * 0.001 * 0.001));
                fenmi_edit.setText(Double.toString(temp * 0.001 * 0.001 * 0.01));
                limi_edit.setText(Double.toString(temp * 0.001 * 0.001 * 0.1));
                haomi_edit.setText(Double.toString(temp * 0.001 * 0.001));
                weimi_edit.setText(Double.toString(temp * 0.001));
                mi_edit.setText(Double.toString(temp * 0.001 * 0.001 * 0.001));
                nami_edit.setSelection(nami_edit.getText().length());
                int start = nami_edit.getSelectionEnd();
            }
            // Re-enables the watchers once all six target fields are written.
            isConvert =true;
        } catch (Exception e) {
            e.printStackTrace();
            // Also reset on failure; otherwise the flag would stay false after one unparsable
            // entry and stop every later conversion.
            isConvert =true;
        }


    }
}

/*
 * Shows a searchable two-column grid of live TV channels built from a fixed list of "name,url"
 * lines. initActivity splits those lines and turns each channel name into an uppercased key via
 * CharacterParser. It sorts the entries with PinyinComparator, groups them into 26 letter buckets
 * and hands the sorted flat list to a ButtonAdapter. Tapping a cell starts PlayerActivity with url
 * and title extras taken from the stored line by JieQu, plus a live flag. Typing in the search box
 * calls filter, which refreshes the same adapter with matching entries; clearing the box restores
 * the full sorted list.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.ButtonAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityIptvBinding;
import com.dorvanor.simple.utils.CharacterParser;
import com.dorvanor.simple.utils.PinyinComparator;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class IptvActivity extends BaseActivity<ActivityIptvBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Every channel entry, one map per input line, with keys title (first character of the key),
     * pinyin (the whole uppercased key) and name (the whole "name,url" line); sorted once and used
     * as the unfiltered adapter data.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    /**
     * The list from the latest search; it points at listmap1 until filter first runs.
     */
    private ArrayList<HashMap<String, Object>> arrayList;
    /**
     * Raw input lines; filter compares this size with listmap1 to confirm that every line became
     * an entry.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * One map per non-empty letter bucket, with the letter under title and that bucket's list
     * under content.
     */
    private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    /**
     * Buckets indexed in step with titles, so datas[0] takes A entries and datas[25] takes Z
     * entries.
     */
    private ArrayList<HashMap<String, Object>>[] datas = new ArrayList[26];
    String[] titles = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    private ButtonAdapter adapter;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // uiMode is compared with 33 as an exact value, so any other uiMode value gives dark
        // status-bar text and dark navigation icons.
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(this.getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(this.getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("电视直播");
        binding.ctl.setSubtitle("超多电视直播频道");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        // A large cache keeps off-screen cells built rather than rebinding them while scrolling
        // the grid.
        binding.rv.setItemViewCacheSize(9999);
        // Buckets must exist before the grouping loop adds to them, or datas[i].add would hit
        // null.
        for (int i = 0; i < titles.length; i++) {
            datas[i] = new ArrayList<>();
        }
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // 生成初始化数据
        try {
            list.clear();
            listmap.clear();
            // Each line is one channel, written as display name, comma, stream URL; splitting on
            // newline gives one list element per channel.
            list = new ArrayList<>(Arrays.asList(("CCTV-1 综合,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226016/index.m3u8\n" +
                    "CCTV-2 财经,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225588/index.m3u8\n" +
                    "CCTV-3 综艺,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226021/index.m3u8\n" +
                    "CCTV-4 中文国际,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226428/index.m3u8\n" +
                    "CCTV-5 体育,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226019/index.m3u8\n" +
                    "CCTV-5+ 体育赛事,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225603/index.m3u8\n" +
                    "CCTV-6 电影,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226010/index.m3u8\n" +
                    "CCTV-7 国防军事,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225733/index.m3u8\n" +
                    "CCTV-8 电视剧,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226008/index.m3u8\n" +
                    "CCTV-9 纪录,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225734/index.m3u8\n" +
                    "CCTV-10 科教,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225730/index.m3u8\n" +
                    "CCTV-11 戏曲,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225597/index.m3u8\n" +
                    "CCTV-12 社会与法,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225731/index.m3u8\n" +
                    "CCTV-13 新闻,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226011/index.m3u8\n" +
                    "CCTV-14 少儿,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225732/index.m3u8\n" +
                    "CCTV-15 音乐,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225601/index.m3u8\n" +
                    "CCTV-16 奥林匹克,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226100/index.m3u8\n" +
                    "CCTV-17 农业农村,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225765/index.m3u8\n" +
                    "安徽卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226391/index.m3u8\n" +
                    "兵团卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226439/index.m3u8\n" +
                    "北京卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225728/index.m3u8\n" +
                    "卡酷少儿,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225654/index.m3u8\n" +
                    "BTV纪实,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225729/index.m3u8\n" +
                    "CETV-1,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225652/index.m3u8\n" +
                    "CETV-2,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226425/index.m3u8\n" +
                    "CETV-3,http://ott.mobaibox.com/PLTV/3/224/3221227018/index.m3u8\n" +
                    "CETV-4,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225783/index.m3u8\n" +
                    "重庆卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226409/index.m3u8\n" +
                    "东方卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225735/index.m3u8\n" +
                    "东南卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226341/index.m3u8\n" +
                    "甘肃卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225633/index.m3u8\n" +
                    "广东卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226248/index.m3u8\n" +
                    "广西卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226380/index.m3u8\n" +
                    "贵州卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226474/index.m3u8\n" +
                    "河北卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226406/index.m3u8\n" +
                    "黑龙江卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226327/index.m3u8\n" +
                    "河南卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226480/index.m3u8\n" +
                    "湖北卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225627/index.m3u8\n" +
                    "湖南卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225610/index.m3u8\n" +
                    "江苏卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225613/index.m3u8\n" +
                    "江西卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226344/index.m3u8\n" +
                    "吉林卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226397/index.m3u8\n" +
                    "辽宁卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225619/index.m3u8\n" +
                    "内蒙古卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225634/index.m3u8\n" +
                    "宁夏卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225632/index.m3u8\n" +
                    "青海卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225628/index.m3u8\n" +
                    "山东教育电视台,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225655/index.m3u8\n" +
                    "山东卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226456/index.m3u8\n" +
                    "山西卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225624/index.m3u8\n" +
                    "陕西卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225625/index.m3u8\n" +
                    "深圳卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225739/index.m3u8\n" +
                    "四川卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226338/index.m3u8\n" +
                    "天津卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225740/index.m3u8\n" +
                    "海南卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226465/index.m3u8\n" +
                    "厦门卫视,http://ott.mobaibox.com/PLTV/3/224/3221226996/index.m3u8\n" +
                    "新疆卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225635/index.m3u8\n" +
                    "西藏卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225638/index.m3u8\n" +
                    "延边卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226516/index.m3u8\n" +
                    "云南卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221226444/index.m3u8\n" +
                    "浙江卫视,http://ottrrs.hl.chinamobile.com/PLTV/88888888/224/3221225612/index.m3u8").split("\n")));
            for (int i = 0; i < list.size(); i++) {
                // Sort key: the JieQu result for this line with delimiters "" and "," is passed
                // through getSelling and uppercased, so a key starting with H gets title H below.
                String name = characterParser.getSelling(Utils.JieQu(context, list.get(i), "", ",")).toUpperCase();
                HashMap<String, Object> listmaps = new HashMap<>();
                // Only the first character becomes the bucket letter; an empty key would throw
                // here, and the catch below would end the build.
                listmaps.put("title", name.substring(0, 1));
                listmaps.put("pinyin", name);
                listmaps.put("name", list.get(i));
                listmap1.add(listmaps);
            }
            // Sorting before bucketing keeps each bucket in comparator order, because entries are
            // appended in sorted sequence.
            listmap1.sort(pinyinComparator);
            for (HashMap<String, Object> model : listmap1) {
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("name", String.valueOf(model.get("name")));
                String letter = String.valueOf(model.get("title"));
                // Linear search over the 26 letters; a title outside A–Z, such as a digit, matches
                // no bucket, so the entry is left out of data but stays in listmap1.
                for (int i = 0; i < titles.length; i++) {
                    if (letter.equals(titles[i])) {
                        datas[i].add(map1);
                        break;
                    }
                }
            }
            // Letters with no entries are skipped, so data holds one map only for each letter that
            // occurs.
            for (int i = 0; i < titles.length; i++) {
                if (datas[i].size() == 0) {
                    continue;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("title", titles[i]);
                map.put("content", datas[i]);
                data.add(map);
            }
            arrayList = listmap1;
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // The adapter shows the flat sorted listmap1, not the letter groups in data.
            adapter = new ButtonAdapter(listmap1);
            // The lambda's data parameter is the tapped map and shadows the field. Its name value
            // is the full line, from which one JieQu call with "," and "" gives the url extra and
            // another with "" and "," gives the title extra.
            adapter.setOnItemClickListener((view, data, position) -> {
                Intent intent = new Intent();
                intent.putExtra("url", Utils.JieQu(context, String.valueOf(data.get("name")), ",", ""));
                intent.putExtra("title", Utils.JieQu(context, String.valueOf(data.get("name")), "", ","));
                intent.putExtra("islive", true);
                intent.setClass(context, PlayerActivity.class);
                startActivity(intent);
            });
            // Two cells per row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            binding.rv.setLayoutManager(layoutManager);
            binding.rv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text filters. Empty text hands back listmap1, so clearing the box
                // shows the whole sorted list again instead of the last filtered one.
                if (!TextUtils.isEmpty(s)) {
                    filter(String.valueOf(s));
                } else {
                    adapter.refreshData(listmap1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Rebuilds arrayList from listmap1 with the entries whose line contains str, and pushes it to
     * the adapter.
     */
    public void filter(String str) {
        //过滤后的新列表
        arrayList = new ArrayList<>();
        // The adapter is refreshed only when every raw line produced an entry. Otherwise arrayList
        // is left empty and the grid keeps its current contents.
        if (listmap1.size() == list.size()) {
            // 便历传过来的list，比较添加到过 滤后的list中
            for (int i = 0; i < listmap1.size(); i++) {
                // Case-insensitive substring match on the whole "name,url" line, so URL text
                // matches too: "cctv" keeps every CCTV-n line, and "m3u8" keeps every line.
                if (String.valueOf(listmap1.get(i).get("name")).toLowerCase().contains(str.toLowerCase())) {
                    arrayList.add(listmap1.get(i));
                }
            }
            // Matches keep listmap1's sorted order.
            adapter.refreshData(arrayList);
        }
    }
}

/*
 * Lists all tools in a two-column grid with live search. A fixed '|'-separated string of names is
 * split, each name gets a pinyin string from CharacterParser, and the entries are sorted with
 * PinyinComparator and shown through SearchToolAdapter. Tapping an entry hands its name to
 * ItemOnClick.item. The sorted entries are also grouped by first letter into datas and data.
 * Typing filters the sorted list by name, and clearing the field restores it.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.SearchToolAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.databinding.ActivitySearchToolBinding;
import com.dorvanor.simple.utils.CharacterParser;
import com.dorvanor.simple.utils.PinyinComparator;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class SearchToolActivity extends BaseActivity<ActivitySearchToolBinding> {
    private SearchToolAdapter adapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * listmap1 holds one map per tool with the keys title (first letter), pinyin and name. After
     * sorting it is the full list the adapter starts with and the list that filter searches.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Raw tool names from the split string; filter compares its size with listmap1.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    /**
     * One bucket per letter A–Z, indexed like titles; initActivity creates every slot before use.
     */
    private ArrayList<HashMap<String, Object>>[] datas = new ArrayList[26];
    String[] titles = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };
    /**
     * The list last handed to the adapter by filter: listmap1 after setup, then a fresh filtered
     * list after each search.
     */
    private ArrayList<HashMap<String, Object>> arrayList;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        //启动沉浸式
        ImmersionBar.with(SearchToolActivity.this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21).init();
        setSupportActionBar(binding.toolbar);
        //设置标题
        binding.ctl.setTitle("全部工具");
        binding.ctl.setSubtitle("搜索你要使用的小工具");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        // Lets RecyclerView keep up to 9999 off-screen item views cached, more than there are
        // tools, so scrolled-out items are not rebound.
        binding.rv.setItemViewCacheSize(9999);
        for (int i = 0; i < titles.length; i++) {
            datas[i] = new ArrayList<>();
        }
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        try {
            list.clear();
            listmap.clear();
            String names = "刻度尺|指南针|水平仪|量角器|分贝仪|简易画板|每日早报|历史上的今天|跑马灯字幕|打字板|时间屏幕|IPTV电视直播|在线翻译|每日一文|热搜榜单|软件管理|系统字体大小调节|设备信息|系统界面调节|提取手机壁纸|屏幕坏点检测|透明桌面|壁纸大全|头像大全|图片转链接|图片取色|隐藏图制作|纯色图制作|王者荣耀图集|以图搜图|王者一图识英雄|九宫格切图|图片加水印|图片转素描|图片黑白化|图片文字化|Bing每日一图|小人举牌生成|图片清晰度提升|头像加壳|图片压缩|网盘搜索|图标库搜索|表情包搜索|壁纸搜索|拼音缩写查询|垃圾分类查询|王者最低战力查询|小霸王游戏|资源嗅探|快手作品解析|短视频去水印|图集作品解析|视频提取音频|蓝奏云直链提取|网页获源|舔狗日记|随机笑话①|随机笑话②|我在人间凑数的日子|神回复|文本替换|迷你英文生成|摩斯电码|RC4加解密|Base64加解密|疯狂星期四|脑筋急转弯|长度单位换算|体积单位换算|QQ临时会话|QQ单项好友管理|搜索隐藏QQ|搜索隐藏Q群|亲戚称呼计算|电子琴|做决定(转盘)|随机数生成|APK.1安装器";
            // split takes a regex, so the pipe is escaped. A bare "|" would match the empty string
            // and split between every character.
            list = new ArrayList<>(Arrays.asList(names.split("\\|")));
            for (int i = 0; i < list.size(); i++) {
                // The title is the first character of the upper-cased pinyin: a pinyin of "ABC"
                // gives title "A". An empty pinyin makes substring throw, which ends the setup in
                // the catch below.
                String pinyin = characterParser.getSelling(list.get(i)).toUpperCase();
                HashMap<String, Object> listm = new HashMap<>();
                listm.put("title", pinyin.substring(0, 1));
                listm.put("pinyin", pinyin);
                listm.put("name", list.get(i));
                listmap1.add(listm);
            }
            listmap1.sort(pinyinComparator);
            for (HashMap<String, Object> ls : listmap1) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", String.valueOf(ls.get("name")));
                String title = String.valueOf(ls.get("title"));
                // Matches the title against A–Z and stops at the first hit. A title outside that
                // range goes into no bucket. Only the name is copied into the bucket's map.
                for (int i = 0; i < titles.length; i++) {
                    if (title.equals(titles[i])) {
                        datas[i].add(map);
                        break;
                    }
                }
            }
            // Empty letters are skipped, so data has one entry per letter that has at least one
            // tool, in A–Z order, each holding the letter and its bucket.
            for (int i = 0; i < titles.length; i++) {
                if (datas[i].size() != 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("title", titles[i]);
                    map.put("content", datas[i]);
                    data.add(map);
                }
            }
            arrayList = listmap1;
            // Starts an automatic transition on the RecyclerView so the change when the adapter is
            // first attached is animated.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            adapter = new SearchToolAdapter(listmap1);
            adapter.setOnItemClickListener((view, menu, position) -> ItemOnClick.item(context, String.valueOf(menu.get("name"))));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            binding.rv.setLayoutManager(gridLayoutManager);//设置布局管理器
            binding.rv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            // Runs on every edit: empty text restores the full sorted list, and any other text
            // filters it.
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                //当输入框中内容为空时，全部数据显示，如果不为空，则进行搜索
                if (TextUtils.isEmpty(arg0)) {
                    adapter.refreshData(listmap1);
                } else {
                    filter(String.valueOf(arg0));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    /**
     * Builds a new list on each call, so listmap1 is never changed. Matching is a lower-cased
     * substring test on the name only; for example, "rc4" matches "RC4加解密", and the stored pinyin
     * is not searched. The size guard holds after a complete setup; when it fails, the shown list
     * stays as it is.
     */
    public void filter(String text) {
        arrayList = new ArrayList<>();
        if (listmap1.size() == list.size()) {
            for (int i = 0; i < listmap1.size(); i++) {
                if ((String.valueOf(listmap1.get(i).get("name"))).toLowerCase().contains(text.toLowerCase())) {
                    arrayList.add(listmap1.get(i));
                }
            }
            adapter.refreshData(arrayList);
        }
    }
}

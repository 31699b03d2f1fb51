package com.dorvanor.simple.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.HomeTwoAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentHomeTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

//工具分类页：每类的 name 是 ItemOnClick 认得的功能名，用 | 隔开
public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {
    private static final Object[][] TOOLS = {
            {"实用工具", "生活中的常用小工具", R.drawable.twotone_hdr_strong_24, "刻度尺|指南针|水平仪|量角器|分贝仪|简易画板|每日早报|历史上的今天|跑马灯|打字板|时间屏幕|悬浮时间|电视直播|翻译|字典|成语词典|每日一文|热搜榜单|电子琴|做决定|随机数生成|亲戚称呼计算|长度单位换算|体积单位换算"},
            {"系统工具", "手机系统相关的工具", R.drawable.twotone_brightness_4_24, "软件管理|字体大小|设备信息|系统界面调节|提取手机壁纸|屏幕坏点检测|透明桌面|空文件夹清理|APK.1安装器"},
            {"图片工具", "图片制作与处理", R.drawable.twotone_color_lens_24, "壁纸大全|头像大全|我要个性网|买家秀|Bing每日一图|王者荣耀图集|图片转链接|图片取色|隐藏图制作|纯色图制作|以图搜图|王者一图识英雄|九宫格切图|图片加水印|图片转素描|图片黑白化|图片文字化|小人举牌生成|图片清晰度提升|头像加壳|图片压缩|B站封面提取|微信文章封面获取"},
            {"查询工具", "各类资源搜索与信息查询", R.drawable.twotone_search_24, "软件搜索|蓝奏云软件库|网盘搜索|图标库搜索|表情包|壁纸搜索|拼音缩写|垃圾分类|战力查询|小霸王游戏|快递查询|手机号归属地查询|身份证归属地|Q绑查询111"},
            {"影音工具", "音乐影视与短视频", R.drawable.twotone_music_video_24, "音乐搜索|歌词搜索|影视解析|美女短视频"},
            {"解析工具", "链接与网页资源解析", R.drawable.twotone_language_24, "资源嗅探|短视频去水印|快手作品解析|图集作品|提取音频|蓝奏云直链提取|网页获源"},
            {"文本工具", "文字生成与编码转换", R.drawable.twotone_format_list_numbered_24, "舔狗日记|疯狂星期四|随机笑话①|随机笑话②|我在人间凑数的日子|神回复|脑筋急转弯|特殊文本生成|Json格式化|文本替换|迷你英文|摩斯电码|RC4加解密|Base64加解密"},
            {"QQ工具", "QQ相关的小功能", R.drawable.twotone_brightness_low_24, "QQ临时会话|QQ单项好友管理|搜索隐藏QQ|搜索隐藏Q群"}};
    private static final Object[][] HIDES = {{"高级功能", "完成任务后开放的内容", R.drawable.twotone_diamond_24, "直播|视频|窝窝|香蕉|吃瓜"}};

    //高级页：MainActivity 在任务文件存在时才加入
    public static HomeTwoFragment hides() {
        HomeTwoFragment fragment = new HomeTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hides", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentHomeTwoBinding binding, FragmentActivity activity) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (Object[] item : getArguments() == null ? TOOLS : HIDES) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("title", item[0]);
            map.put("subtitle", item[1]);
            map.put("icon", ContextCompat.getDrawable(context, (int) item[2]));
            map.put("name", item[3]);
            list.add(map);
        }
        binding.rv.setAdapter(new HomeTwoAdapter(binding, list));
    }

    @Override
    protected void lazyLoad() {
    }
}

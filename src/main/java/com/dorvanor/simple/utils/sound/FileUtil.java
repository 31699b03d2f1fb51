package com.dorvanor.simple.utils.sound;

import java.io.File;

public class FileUtil {

    /**
     * 录音临时文件，位于外部存储根目录
     */
    public static File createFile(String name) {
        return new File(com.dorvanor.simple.utils.FileUtil.getExternalStorageDir(), name);
    }
}

package com.dorvanor.simple.utils;

import com.arialyy.aria.core.common.AbsEntity;

public class AppUtil {

    /**
     * 下载任务实体是否有效（已创建的任务 id 不为 -1）
     */
    public static boolean chekEntityValid(AbsEntity entity) {
        return entity != null && entity.getId() != -1;
    }
}

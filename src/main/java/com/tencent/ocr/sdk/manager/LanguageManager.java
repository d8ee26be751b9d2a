/*
 * Builds a Context whose resources use the locale picked by the SDK's language setting.
 * applyLanguage reads the style and the custom language string from the shared OcrSdkHolder
 * instance and maps them to a Locale. updateLocale then derives a new configuration context from
 * the caller's one. When no locale can be worked out, the input context comes back unchanged.
 */
package com.tencent.ocr.sdk.manager;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.common.LanguageStyle;
import com.tencent.ocr.sdk.common.OcrSdkHolder;
import com.tencent.ocr.sdk.utils.DebugConfig;

import java.util.Locale;

/**
 * 作用: 语言切换工具类
 */
public class LanguageManager {

    /**
     * SingleTon  静态内部类单例  保证是对象实例 只被创建一次才分配内存空间
     */
    public static final class Holder {
        /**
         * Created the first time Holder is touched; JVM class initialization makes this happen
         * once, even across threads.
         */
        public static final LanguageManager instance = new LanguageManager();
    }

    //对外方法：给Context设置语言信息
    public Context applyLanguage(Context context) {
        // A null input yields null, and PublicBaseActivity then attaches the raw base context
        // instead.
        if (null == context) {
            return null;
        }
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        LanguageStyle languageStyle = holder.languageStyle;
        if (languageStyle == LanguageStyle.AUTO) {
            Context current = holder.getCurrentContext();
            if (current != null) {
                // AUTO follows the first locale in the current context's list. If that context or
                // locale is missing, control drops to the end and the input context is returned as
                // is.
                Locale locale = current.getResources().getConfiguration().getLocales().get(0);
                if (locale != null) {
                    return updateLocale(context, locale);
                }
            }
        } else if (languageStyle == LanguageStyle.CUSTOMIZE_LANGUAGE) {
            String customLanguage = holder.customLanguage;
            if (!TextUtils.isEmpty(customLanguage)) {
                Context customResult = null;
                // Only a string of exactly two parts is used. "en_US" splits on the underscore
                // into en and US. "zh-TW" gives one part on the underscore, then two on the
                // hyphen. A lone "en" or "a_b_c" matches neither, and the original context is
                // returned.
                String[] languageCombo = customLanguage.split("_");
                if (languageCombo.length == 2) {
                    Locale locale = new Locale(languageCombo[0], languageCombo[1]);
                    customResult = updateLocale(context, locale);
                } else {
                    languageCombo = customLanguage.split("-");
                    if (languageCombo.length == 2) {
                        Locale locale = new Locale(languageCombo[0], languageCombo[1]);
                        customResult = updateLocale(context, locale);
                    }
                }
                if (customResult != null) {
                    return customResult;
                }
            }
        } else {
            // 其余语言（含未知值）默认使用简体中文
            Locale locale;
            // Any other style, including null, lands here and defaults to zh-CN.
            if (languageStyle == LanguageStyle.ENGLISH) {
                locale = new Locale("en", "US");
            } else if (languageStyle == LanguageStyle.TRADITIONAL_CHINESE) {
                locale = new Locale("zh", "HK");
            } else if (languageStyle == LanguageStyle.BAHASA) {
                locale = new Locale("in", "ID");
            } else {
                locale = new Locale("zh", "CN");
            }
            return updateLocale(context, locale);
        }

        return context;
    }

    /**
     * 获取Locale对象使用动态create
     *
     * @return 修改过的context
     */
    public final Context updateLocale(Context context, Locale locale) {
        if (context == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("LanguageManager", "updateLocale  context is null");
            }
            return null;
        }
        DebugConfig debugConfig = DebugConfig.Holder.INSTANCE;
        String message = "Country: " + locale.getCountry() + " Language: " + locale.getLanguage();
        if (debugConfig.debug) {
            AiLog.debug("LanguageManager", message);
        }
        // The current configuration is copied so the source context keeps its locale;
        // createConfigurationContext returns a separate context carrying the new one.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}

/*
 * Static string helpers that cut a URL down to its scheme and host, and format a byte count with a
 * unit.
 */
package app.download.util;

import java.text.DecimalFormat;

public class FileUtils {
    /**
     * 根据URL获取主机地址，如：http://www.baidu.com
     */
    public static String getHostUrl(String url) {
        int index = url.indexOf("://");
        String first = "";
        if (index != -1) {
            first = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }
        return first + url;
    }


    /**
     * 获取文件大小
     *
     * @param size 字节
     * @return 格式化后的大小
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("###.00");
        // Units step by 1024 and show two decimals; for example, 1536 gives "1.50KB". Sizes of
        // 1024 GB and above return "error".
        return size < 1024 ? size + "bytes" :
                size < 1024 * 1024 ? (df.format((float) size / 1024)) + "KB"
                        : size < 1024 * 1024 * 1024 ? (df.format((float) size / 1024 / 1024)) + "MB"
                        : size < 1024L * 1024 * 1024 * 1024 ? (df.format((float) size / 1024 / 1024 / 1024)) + "GB" : "error";
    }

}

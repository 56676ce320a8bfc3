package com.prirato.strategy.base.tracking;

/**
 * Callback contract for one download-and-install flow; each method reports a single lifecycle step
 * for the package named by getPackageName.
 */
public interface AppDownloadListener {
    /**
     * 通知安装开始
     *
     * @param type  安装的模式（例如 install_auto、install_exist）
     */
    void onInstallStart(String type);

    /**
     * 通知安装完成
     */
    void onInstallFinished();

    /**
     * 通知下载完成
     */
    void onDownloadComplete();

    /**
     * 通知下载失败
     */
    void onDownloadFailed(String errorMsg);

    /**
     * 通知下载进度
     */
    void onDownloadProgress(String progress);

    /**
     * 通知下载开始
     */
    void onDownloadStart();

    /**
     * 通知已经在下载了
     */
    void onAlreadyDownloading();

    /**
     * 关联的APP包名
     *
     * @return 包名
     */
    String getPackageName();


    /**
     * 通知应用打开
     */
    void onOpenApp(String type);
}

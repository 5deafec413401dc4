package report.platform;

/**
 * 上报平台抽象定义
 */
public interface Platform {
}

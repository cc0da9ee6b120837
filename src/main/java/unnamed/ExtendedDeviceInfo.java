package unnamed;

/**
 * 扩展设备信息类
 */
public final class ExtendedDeviceInfo extends DeviceInfo {

}

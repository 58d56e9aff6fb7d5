// Stand-in for the felhr UsbSerial CDC driver; see UsbSerialDevice.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class CDCSerialDevice extends UsbSerialDevice {
  public CDCSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
    super(device, connection);
  }
}

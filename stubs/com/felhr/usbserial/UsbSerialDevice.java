// Stand-in for the felhr UsbSerial driver and for the instrument at the other end of the cable
// (the driver is not served by any registry here; the instrument is a device). It keeps the line
// settings and every byte the app writes, and hands bytes that a run or a test sends through
// sendToApp() to the app's read callback, as the cable to a device would.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import java.io.ByteArrayOutputStream;

public abstract class UsbSerialDevice implements UsbSerialInterface {
  /** The device most recently opened, the one a run or a test talks to. */
  public static volatile UsbSerialDevice current;

  public final UsbDevice device;
  public int baudRate, dataBits, stopBits, parity, flowControl;
  private final ByteArrayOutputStream written = new ByteArrayOutputStream();
  private UsbReadCallback callback;
  private boolean open;

  protected UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
    this.device = device;
  }

  /** Returns a driver for the device, or null when there is no device. */
  public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
    // Any device gets a CDC driver here, whereas felhr picks the driver by device and gives null
    // for unsupported ones.
    return device == null ? null : new CDCSerialDevice(device, connection);
  }

  public boolean open() {
    open = true;
    current = this;
    return true;
  }

  public void setBaudRate(int baudRate) { this.baudRate = baudRate; }
  public void setDataBits(int dataBits) { this.dataBits = dataBits; }
  public void setStopBits(int stopBits) { this.stopBits = stopBits; }
  public void setParity(int parity) { this.parity = parity; }
  public void setFlowControl(int flowControl) { this.flowControl = flowControl; }

  public int read(UsbReadCallback callback) {
    this.callback = callback;
    return 0;
  }

  public synchronized void write(byte[] buffer) {
    if (open) written.write(buffer, 0, buffer.length);
  }

  public void close() {
    open = false;
    callback = null;
  }

  /** The bytes the app has written so far. */
  public synchronized byte[] written() {
    return written.toByteArray();
  }

  /** The instrument sends bytes: the app's read callback gets them. */
  public void sendToApp(byte[] bytes) {
    UsbReadCallback c = callback;
    if (open && c != null) c.onReceivedData(bytes);
  }
}

// Stand-in for the felhr UsbSerial driver (not served by any registry here); see UsbSerialDevice.
package com.felhr.usbserial;

public interface UsbSerialInterface {
  int DATA_BITS_8 = 8;
  int STOP_BITS_2 = 2;
  int PARITY_NONE = 0;
  int FLOW_CONTROL_OFF = 0;

  interface UsbReadCallback {
    void onReceivedData(byte[] data);
  }
}

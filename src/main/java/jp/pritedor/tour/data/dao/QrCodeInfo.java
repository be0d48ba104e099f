/*
 * Serializable model of a QR code entry holding id, code, name, title and description. copy builds
 * a new object carrying all five fields of the given one.
 */
package jp.pritedor.tour.data.dao;

import java.io.Serializable;

public class QrCodeInfo implements Serializable {

  public long id;

  String code;

  public String name;

  public String title;

  public String description;

  public QrCodeInfo() {
  }

  /**
   * Used only by copy, so it is the one path that sets every field including id.
   */
  private QrCodeInfo(long id, String name, String code, String title, String description) {
    this.id = id;
    this.name = name;
    this.code = code;
    this.title = title;
    this.description = description;
  }

  /**
   * Arguments come in the order code, title, name, while the private constructor takes name before
   * code. id stays 0 and description stays null.
   */
  public QrCodeInfo(String code, String qrCodeInfoTitle, String qrCodeInfoName) {
    this.code = code;
    this.title = qrCodeInfoTitle;
    this.name = qrCodeInfoName;
  }

  public static QrCodeInfo copy(QrCodeInfo qrCodeInfo) {
    return new QrCodeInfo(qrCodeInfo.id, qrCodeInfo.name, qrCodeInfo.code, qrCodeInfo.title, qrCodeInfo.description);
  }
}

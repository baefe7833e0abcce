/*
 * Room maps each stored field to a column; fields without ColumnInfo keep their field name, so
 * only createdAt is renamed, to created_at. Each alias getter and setter reads or writes one of
 * the eight stored fields, so a value set under any name reads back under all the others: after
 * setBarcode("abc"), getRawResult, getData and getQrResultText all return "abc".
 */
package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One saved code: a row of the QRModel table. The screens name its columns differently, so each
 * column has one field and its other names read and write that same field.
 */
@Entity(tableName = "QRModel")
public class QrHistoryItem implements Serializable {
  /**
   * With autoGenerate, an id of 0 at insert lets Room assign a new row id.
   */
  @PrimaryKey(autoGenerate = true)
  private int id;
  /**
   * getTimestamp and setTimestamp read and write this same column.
   */
  @ColumnInfo(name = "created_at")
  private long createdAt;
  private String qrContent;
  private String qrFormat;
  private String qrResultType;
  private String qrResultText;
  /**
   * Stored under the name isFavourite; isFavourite and isFavorite both read it, and both setters
   * write it.
   */
  private boolean isFavourite;
  private String qrBitmap;
  /**
   * Ignore keeps it out of the table and transient keeps it out of Java serialization, so a
   * serialized copy arrives with false.
   */
  @Ignore
  private transient boolean scanned;

  public int getId() { return id; }
  public void setId(int id) { this.id = id; }

  public long getCreatedAt() { return createdAt; }
  public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
  public long getTimestamp() { return createdAt; }
  public void setTimestamp(long timestamp) { createdAt = timestamp; }

  /** The readable text, also the key for duplicates and delete by content. */
  public String getQrContent() { return qrContent; }
  public void setQrContent(String qrContent) { this.qrContent = qrContent; }
  public String getContent() { return qrContent; }
  public void setContent(String content) { qrContent = content; }
  /**
   * getResult returns the readable content, not the raw payload, which getRawResult returns.
   */
  public String getResult() { return qrContent; }
  public void setResult(String result) { qrContent = result; }

  public String getQrFormat() { return qrFormat; }
  public void setQrFormat(String qrFormat) { this.qrFormat = qrFormat; }
  public String getFormat() { return qrFormat; }
  public void setFormat(String format) { qrFormat = format; }

  /** The type string: Address, Email, Product, URL, Text, GEO, Contact, SMS, Calendar or WIFI. */
  public String getQrResultType() { return qrResultType; }
  public void setQrResultType(String qrResultType) { this.qrResultType = qrResultType; }
  public String getType() { return qrResultType; }
  public void setType(String type) { qrResultType = type; }
  public String getParsedType() { return qrResultType; }
  public void setParsedType(String type) { qrResultType = type; }

  /** The encoded payload (the raw text of the code). */
  public String getQrResultText() { return qrResultText; }
  public void setQrResultText(String qrResultText) { this.qrResultText = qrResultText; }
  public String getData() { return qrResultText; }
  public void setData(String data) { qrResultText = data; }
  public String getRawResult() { return qrResultText; }
  public void setRawResult(String raw) { qrResultText = raw; }
  /**
   * Barcode, data, raw result and qrResultText are all one field.
   */
  public String getBarcode() { return qrResultText; }
  public void setBarcode(String barcode) { qrResultText = barcode; }

  public boolean isFavourite() { return isFavourite; }
  public void setFavourite(boolean favourite) { isFavourite = favourite; }
  public boolean isFavorite() { return isFavourite; }
  public void setFavorite(boolean favorite) { isFavourite = favorite; }

  /** Absolute path of the saved image of the code. */
  public String getQrBitmap() { return qrBitmap; }
  public void setQrBitmap(String qrBitmap) { this.qrBitmap = qrBitmap; }
  public String getImagePath() { return qrBitmap; }
  public void setImagePath(String path) { qrBitmap = path; }
  /**
   * getPath has no matching setter; setImagePath or setQrBitmap write this field.
   */
  public String getPath() { return qrBitmap; }

  /** Not stored: set by the result screen on the item it shows. */
  public void setScanned(boolean scanned) { this.scanned = scanned; }
}

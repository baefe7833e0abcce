package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

/** Stand-in for iText's PdfWriter (not joined yet: issue 12 hands it on to OpenPDF). */
public class PdfWriter {
    public static PdfWriter getInstance(Document document, OutputStream out) throws DocumentException {
        throw new DocumentException("PDF export is not joined yet");
    }

    public void setEncryption(byte[] user, byte[] owner, int permissions, int type) throws DocumentException {
    }

    public void createXmpMetadata() {
    }
}

package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

/**
 * Replacement for iText 5's PdfWriter (iText is AGPL), handed on to OpenPDF's PdfWriter, which
 * writes the PDF and its encryption (type 0, RC4 40-bit, needs no Bouncy Castle; AES would).
 */
public class PdfWriter {
    private final com.lowagie.text.pdf.PdfWriter writer;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
        this.writer = writer;
    }

    public static PdfWriter getInstance(Document document, OutputStream out) throws DocumentException {
        try {
            return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document.document, out));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e.getMessage());
        }
    }

    public void setEncryption(byte[] user, byte[] owner, int permissions, int type) throws DocumentException {
        try {
            writer.setEncryption(user, owner, permissions, type);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e.getMessage());
        }
    }

    public void createXmpMetadata() {
        writer.createXmpMetadata();
    }
}

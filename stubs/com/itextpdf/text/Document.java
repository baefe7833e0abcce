package com.itextpdf.text;

/** Stand-in for iText's Document (not joined yet: issue 12 hands it on to OpenPDF). */
public class Document {
    public Document(Rectangle pageSize) {
    }

    public void open() {
    }

    public boolean newPage() { return false; }

    public boolean setPageSize(Rectangle pageSize) { return false; }

    public boolean add(Image image) throws DocumentException {
        throw new DocumentException("PDF export is not joined yet");
    }

    public void close() {
    }
}

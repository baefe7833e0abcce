package com.itextpdf.text;

/** Replacement for iText 5's Document (iText is AGPL), handed on to OpenPDF's Document. */
public class Document {
    public final com.lowagie.text.Document document;

    public Document(Rectangle pageSize) {
        document = new com.lowagie.text.Document(pageSize.rect);
    }

    public void open() {
        document.open();
    }

    public boolean newPage() { return document.newPage(); }

    public boolean setPageSize(Rectangle pageSize) { return document.setPageSize(pageSize.rect); }

    public boolean add(Image image) throws DocumentException {
        try {
            return document.add(image.image);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e.getMessage());
        }
    }

    public void close() {
        document.close();
    }
}

/*
 * Collects finished pages whose canvases record only drawText calls, and writeTo lays them out as
 * numbered PDF objects followed by a byte-offset cross-reference table.
 */
package com.garmin.pnd.eldapp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stands in, in host runs (Robolectric), for the PDF engine behind android.graphics.pdf.PdfDocument
 * (the device's native graphics library, which the host lacks): a page's canvas keeps the text
 * drawn on it, and writeTo writes a plain PDF 1.4 file with that text in Helvetica at the same
 * places.
 *
 * A test class using it runs with {@code @Config(shadows = {PdfDocumentStandIn.class})}.
 */
@Implements(PdfDocument.class)
public class PdfDocumentStandIn {
    private final List<PdfDocument.Page> mPages = new ArrayList<>();

    /**
     * Keeps each text drawn as the PDF operators that show it.
     */
    private static final class TextCanvas extends Canvas {
        private final int mHeight;
        private final StringBuilder mContent = new StringBuilder();

        TextCanvas(int height) {
            mHeight = height;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            String escaped = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            mContent.append(String.format(Locale.US, "BT /F1 %.1f Tf %.1f %.1f Td (%s) Tj ET\n", paint.getTextSize(), x, mHeight - y, escaped));
        }
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new TextCanvas(info.getPageHeight())),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    /**
     * Adds any page without the real class's checks, which throw unless the page is the one now
     * open.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        mPages.add(page);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < mPages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        write(pdf, "%PDF-1.4\n");
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + mPages.size() + " >>");
        object(pdf, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < mPages.size(); i++) {
            PdfDocument.PageInfo info = mPages.get(i).getInfo();
            byte[] content = ((TextCanvas) mPages.get(i).getCanvas()).mContent.toString().getBytes(StandardCharsets.ISO_8859_1);
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + info.getPageWidth() + " " + info.getPageHeight()
                    + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            object(pdf, offsets, "<< /Length " + content.length + " >>\nstream\n" + new String(content, StandardCharsets.ISO_8859_1) + "endstream");
        }
        int xref = pdf.size();
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            write(pdf, String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        write(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    /**
     * Does nothing, so later startPage or writeTo calls still work, whereas the real PdfDocument
     * throws IllegalStateException once closed.
     */
    @Implementation
    protected void close() {
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        pdf.write(bytes, 0, bytes.length);
    }
}

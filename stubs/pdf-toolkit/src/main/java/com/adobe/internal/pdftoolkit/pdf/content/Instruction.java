// Stand-in for the PDF toolkit library (pdf.content), written for this project from its callers; hands on
// to Apache PDFBox. One content stream operation: its operands followed by its operator.
package com.adobe.internal.pdftoolkit.pdf.content;

import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.pdfwriter.ContentStreamWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Instruction
{
    private final List<COSBase> operands;
    private final Operator operator;

    public Instruction(String operator, COSBase... operands)
    {
        this.operator = Operator.getOperator(operator);
        this.operands = Collections.unmodifiableList(new ArrayList<COSBase>(Arrays.asList(operands)));
    }

    /** Writes the operation in content stream syntax, ending with a line break. */
    public void writeTo(OutputStream out) throws IOException
    {
        List<Object> tokens = new ArrayList<Object>(operands);
        tokens.add(operator);
        new ContentStreamWriter(out).writeTokens(tokens);
    }

    @Override
    public String toString()
    {
        StringBuilder text = new StringBuilder();
        for (COSBase operand : operands)
        {
            text.append(operand).append(' ');
        }
        return text.append(operator.getName()).toString();
    }
}

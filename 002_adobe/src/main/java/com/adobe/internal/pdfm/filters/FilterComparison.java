package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.PDFMException;
import com.adobe.logging.Msg0;
import com.adobe.logging.Msg1;
import com.adobe.logging.Msg2;
import com.adobe.logging.MsgUtil;

/**
 *  <code>FilterComparison</code> is the base class for predicates that perform simple comparisons, for example 
 *  <code>Less</code>, <code>Equal</code>, <code>NotEqual</code>.
 *  The comparison operates by first doing a lookup on a <code>Filterable</code> based on
 *  a <code>FilterKey</code>. The <code>FilterComparison</code>'s operand is then compared
 *  to the resulting <code>FilterValue</code>.
 *  
 *  @see Equal
 *  @see FilterKey
 *  @see FilterValue
 */
public abstract class FilterComparison implements Filter 
{

    private static class PDFMMsgSet 
    {
        public static final Msg0 PDFM_S23001_OPERAND_IS_NOT_COMPARABLE = null;
        public static final Msg1 PDFM_S23002_KEY_NOT_RECOGNIZED = null;
        public static final Msg2 PDFM_S23003_KEY_TYPE_NOT_RECOGNIZED = null;
    }

    
    private final FilterKey filterKey;
    
    
    /**
     * Constructor, save <code>FilterKey</code>
     */
    public FilterComparison(FilterKey inKey)
    {
        filterKey = inKey;
    }

    
    /**
     * Used by derived classes to do comparisons.
     * @return  a negative value if (inFilterable < filterKey), 0 if (inFilterable == filterKey),
     * a positive value if (inFilterable > filterKey)
     */
    public int compareTo(Filterable inFilterable) throws PDFMException
    {
        // The attribute value's type drives the lookup. The operand is fetched in that same type,
        // so both sides have one concrete type. For example, a "Long" attribute is compared
        // against the operand as a FilterInteger.
        FilterValue left = getFilterableValue(inFilterable);
        String leftType = left.getType();
        FilterValue right = getKeyValue(leftType);

        // Only Comparable types can be ordered. FilterFilename is not Comparable, so ordering
        // predicates on filenames throw here.
        if (!(left instanceof Comparable) || !(right instanceof Comparable)) 
        {
            String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S23001_OPERAND_IS_NOT_COMPARABLE);
            throw new PDFMException(msg);
        }
        
        int result = ((Comparable)left).compareTo(right);

        return result;
    }

    /**
     * Used by derived classes to do comparisons.
     * @return  true if filterable equals filterKey.
     */
    public boolean equals(Filterable inFilterable) throws PDFMException
    {
        // Uses the same type matching as compareTo, but also works for non-Comparable types such
        // as filenames.
        FilterValue lOp = getFilterableValue(inFilterable);
        String type = lOp.getType();
        FilterValue arg = getKeyValue(type);
        boolean isequal = lOp.equals(arg);
        return isequal;
    }

    /**
     * Combines the key name with the operand's String form. If that conversion throws, the empty
     * string is used, so the hash depends on the key alone.
     */
    public int hashCode()
    {
        String key = filterKey.getFilterKey();
        String str = "";
        try 
        {
            FilterValue value = getKeyValue(FilterValue.kString);
            str = value.toString();
        }
        catch (Exception e) 
        {}
        String concat = key + str;
        int hashValue = concat.hashCode();
        return hashValue;
    }
	
    
    /**
     * utility method to return the <code>FilterValue</code> corresponding to the 
     * <code>FilterKey</code> held by this <code>FilterComparison</code>.
     * 
     * @return the value
     */
    protected FilterValue getFilterableValue(Filterable inFilterable) throws PDFMException
    {
        // A missing attribute throws rather than rejecting, so the whole evaluation fails, even
        // inside Or or Not.
        FilterValue value = inFilterable.getFilterableValue(filterKey);
        if (value == null) 
        {
            String key = filterKey.getFilterKey();
            String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S23002_KEY_NOT_RECOGNIZED, key);
            throw new PDFMException(msg);
        }
        return value;
    }

    /**
     * utility method to obtain the comparison <code>FilterValue</code> held by this 
     * <code>FilterComparison</code>.
     * @param inType the desired type of the <code>FilterValue</code>.
     * @return the <code>FilterValue</code> of type <i>inType</i>.
     */
    protected FilterValue getKeyValue(String inType) throws PDFMException
    {
        // Null means the key cannot supply its operand in this type; the message reports both key
        // and type.
        FilterValue result = filterKey.getFilterValue(inType);
        if (result == null) 
        {
            String key = filterKey.getFilterKey();
            String msg = MsgUtil.getMsg(PDFMMsgSet.PDFM_S23003_KEY_TYPE_NOT_RECOGNIZED, key, inType);
            throw new PDFMException(msg);
        }
        return result;
    }
}

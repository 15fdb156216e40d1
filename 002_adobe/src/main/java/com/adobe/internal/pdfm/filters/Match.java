package com.adobe.internal.pdfm.filters;

import com.adobe.internal.pdfm.PDFMException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <code>Match</code> represents a value comparison predicate. 
 * For example the following PDFM expression:
 *     Match(first_name, "F.ed")
 * accepts S-expressions that contain an attribute named "first_name"
 * whose value matches the regular expression "F.ed".
 * 
 * @see Filter
 * @see FilterComparison
 */
public class Match extends FilterComparison 
{
	String mFilterValue = null;
    Pattern mPattern = null;
    
	/**
	 * Create a <code>Match</code> based on a <code>FilterKey</code>.
	 */
	public Match(FilterKey inFilterKey)
	{
		super(inFilterKey);
	}

	/**
	 * Implement the <code>Filter</code> interface
	 */
	public boolean shouldInclude(Filterable inFilterable) throws PDFMException
	{
        FilterValue lValue = getFilterableValue(inFilterable);
        String lStrValue = lValue.toString();
        // Compiled once, on the first call, from the operand's String form and reused afterwards.
        // An invalid expression throws PatternSyntaxException.
        Pattern pattern = getPattern();
        Matcher matcher = pattern.matcher(lStrValue);
        // matches() requires the whole value to match, so "F.ed" rejects "Freddy".
        boolean accept = matcher.matches();
		return accept;
	}

    private Pattern getPattern() throws PDFMException
    {
    	if (mPattern == null)
    	{
            FilterValue lStrValue = getKeyValue(FilterValue.kString);
            mFilterValue = lStrValue.toString();
            mPattern = Pattern.compile(mFilterValue);
    	}
    	return mPattern;
    }
}

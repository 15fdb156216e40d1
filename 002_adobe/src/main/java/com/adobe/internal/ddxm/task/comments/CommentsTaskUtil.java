/*
 * Converts the attributes of a Comments descriptor into an AnnotsFilter shared by the filter and
 * export comment tasks. generateCommentsFilter reads the include mode, author, before and after
 * dates, categories and types. It turns a missing author into an empty string. A date that fails
 * to parse becomes a DDXMException whose message names the failing date, "Before" or "After".
 */
package com.adobe.internal.ddxm.task.comments;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.pdfm.annotations.AnnotsFilter;
import com.adobe.logging.MsgUtil;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Utility class for comments related tasks.
 */
class CommentsTaskUtil {
	
	/**
	 * Passed as the separator for both the category list and the annotation type list.
	 */
	private static final String SPLIT_VALUE = ",";
	
	/**
	 * Returns the simple class name.
	 * 
	 */
	public String toString() {
		String name = getClass().getName();
		// For a name such as a.b.CommentsTaskUtil, the text after the last dot is returned; a name
		// without a dot gives -1, and the whole name is returned.
		int idx = name.lastIndexOf('.');
		
		return name.substring((idx >= 0)? idx + 1 : 0);
	}

	/**
	 * Generate annotations filter from comments.
	 * 
	 * @param commentsNode Comments descriptor
	 * @return annotation filter
	 */
	static AnnotsFilter generateCommentsFilter(Comments commentsNode) throws DDXMException {
		AnnotsFilter commentsFilter = new AnnotsFilter();
		
		String filterVal = commentsNode.getFilter();
		String author = commentsNode.getByAuthor();
		String beforeDateStr = commentsNode.getBeforeDate();
		String afterDateStr = commentsNode.getAfterDate();
		String categories = commentsNode.getByCategory();
		String types = commentsNode.getByType();
		
		// Only the exact, case-sensitive value "Exclude" switches the filter to exclusion; null or
		// any other value leaves the filter's default.
		if (filterVal != null && filterVal.equals("Exclude")){
			commentsFilter.setIncludeComment(false);
		}
		if (author == null){
			commentsFilter.setAuthor("");
		}else{
			commentsFilter.setAuthor(author);
		}
		try {
			Calendar beforeCal = commentsFilter.getCalendarFromDate(beforeDateStr);
			commentsFilter.setBeforeModDate(beforeCal);
		} catch (ParseException e) {
			throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S05006_COMMENTS_DATEPARSE_ERROR, "Before", beforeDateStr), e);
		}
		try {
			Calendar afterCal = commentsFilter.getCalendarFromDate(afterDateStr);
			// When no calendar is produced, the shift is skipped and null is stored as the
			// after-date; a date parsed as day D is stored as D plus one.
			if(afterCal != null){
				afterCal.add(Calendar.DATE,1);// shift the after-date by one day
			}
			commentsFilter.setAfterModDate(afterCal);
		} catch (ParseException e) {
			throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S05006_COMMENTS_DATEPARSE_ERROR, "After", afterDateStr), e);
		}
		commentsFilter.setCategories(categories, SPLIT_VALUE);
		commentsFilter.setAnnotTypes(types, SPLIT_VALUE);
		
		return commentsFilter;
	}
}

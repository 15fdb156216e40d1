package com.adobe.internal.ddxm.util;

import com.adobe.logging.Msg0;
import com.adobe.logging.MsgUtil;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * <font size="-1"><b><i>WARNING: THIS IS AN INTERNAL CLASS AND NOT PART OF THE
 * NORMAL APIs.</i></b></font>
 * <P>
 * Reader for DDXM Tokens.
 * </P>
 */
public class Tokenizer
    {
    /**
     * A typical set of whitespace characters, to be ignored separators.
     */
    public static final String DEFAULT_WHITESPACE = generateDefaultWhitespace();
    
    /**
     * A typical set of separator characters, except for whitespace.
     */
    public static final String DEFAULT_SEPARATORS = null;
    
    /**
     * A typical set of quote characters.
     */
    public static final String DEFAULT_QUOTES = "\"'";
    
    /**
     * The escape sequence is a series of characters beginning with this
     * special character.
     */
    public static final char ESCAPE = '\\';
    
    
    /**
     * Default constructor, with standard parsing characters.
     */
    public Tokenizer()
        {
        // DEFAULT_SEPARATORS is null, so this tokenizer splits only on whitespace and never yields
        // empty tokens from separators.
        this( DEFAULT_SEPARATORS, DEFAULT_WHITESPACE, DEFAULT_QUOTES );
        }
    
    /**
     * Default whitespace and quoting characters.
     * 
     * @param separators The separator characters for this tokenization.
     */
    public Tokenizer( String separators )
        {
        // Separators may be null or empty here as long as DEFAULT_WHITESPACE is not empty, which
        // the constructor check below requires.
        this( separators, DEFAULT_WHITESPACE, DEFAULT_QUOTES );
        }
    
    /**
     * Generalized constructor for a tokenizer with custom syntax.
     * 
     * @param separators A string containing all characters to be considered 
     * separators.
     * 
     * @param whitespace A string containing all insignificant whitespace. 
     * 
     * @param quotes A string containing all quote characters.
     */
    public Tokenizer( String separators, String whitespace, String quotes )
        {
        // Without separators or whitespace, a token could end only at a closing quote or the end
        // of input, so this combination is rejected.
        if( nullOrEmpty( separators ) && nullOrEmpty( whitespace ))
            {
            Msg0 msg = DDXMMsgSet.DDXM_S19008_TOKENIZER_MUST_SPECIFY_SEPARATORS_OR_WHITESPACE;
            throw new IllegalArgumentException( 
                    MsgUtil.getMsg( msg ));
            }
        
        // Validation runs before any field is set, so a rejected argument leaves no partly
        // configured instance. A character listed twice, or a backslash in any set, throws
        // IllegalArgumentException.
        validateUsage( separators, whitespace, quotes );
        mSeparators = separators;
        mWhitespace = whitespace;
        mQuotes = quotes;
        }
    
    /**
     * Reset an instance of this class for a different string.
     * 
     * @param tokens The new String of tokens.
     * 
     * @throws TokenizerException if the input string is 
     * improperly formatted.
     */
    public void reset( String tokens )
    throws TokenizerException, IOException
        {
        // A String source always ends, so the last token is terminated by end of input.
        reset( new StringReader( tokens ));
        }
    
    /**
     * Reset an instance of this class for a different reader source.
     * 
     * @param source The new reader containing the token characters.
     * 
     * @throws TokenizerException if the input reader is 
     * improperly formatted.
     */
    public void reset( Reader source )
    throws TokenizerException, IOException
        {
        // One character is read ahead at reset. After that, mNextChar always holds the next
        // unconsumed character, or -1 at end of input.
        mSource = source;
        if( mSource != null )
            mNextChar = readChar();
        mNextString = null;
        }
    
    /**
     * Does this instance have more tokens?
     * 
     * @throws TokenizerException if this instance runs into problems
     * with the original input string.
     */
    public boolean hasNext()
    throws TokenizerException, IOException
        {
        // Parsing is lazy and cached, so calling hasNext repeatedly does not consume tokens.
        if( mNextString == null )
            parseNext();
        
        return mNextString != null;
        }
    
    /**
     * Returns the next String token from the input string, or null if
     * no such token is available.
     * 
     * @throws TokenizerException if this instance runs into problems
     * with the original input string.
     */
    public String getNext()
    throws TokenizerException, IOException
        {
        String result = null;
        
        if( hasNext())
            {
            result = mNextString;
            // Clearing the cache makes the next hasNext parse a fresh token.
            mNextString = null;
            }
        
        return result;
        }
    
    String mWhitespace = null;          /* Whitespace characters to be ignored */
    String mSeparators = null;          /* Seperators to find & return */
    String mQuotes = null;              /* Characters beginning a quoted substring */
    boolean mQuoted = false;            /* Are we in a quoted substring? */
    int mQuote = -1;                    /* Quote character of the current quoted substring */
    int mNextChar = -1;                 /* Next character in source stream*/
    int mLastTerminator = -1;           /* Last separator / terminating character */
    Reader mSource = null;              /* Stream of tokens */
    String mNextString = null;          /* If non-null, the string matching the next non-separator */
    
    /**
     * Parses the next token from the source into mNextString.
     */
    private void parseNext()
    throws TokenizerException, IOException
        {
        mNextString = null;
        
        // Fetch the next character that isn't whitespace
        while( isWhitespace( mNextChar ))
            mNextChar = readChar();
            
        // Here the input is exhausted. A trailing separator still owes one empty token, so "a,"
        // yields "a" and then "". Trailing whitespace owes nothing.
        if( mNextChar < 0 )
            {
            // Check for an empty token at the very end of the stream
            if( isSeparator( mLastTerminator ))
                {
                mNextString = ""; // We have another token (empty)
                // This stops the empty trailing token from being returned on every later call.
                mLastTerminator = -1; // Don't do this twice!
                }
            return;
            }
        
        mQuoted = false;
        // The opening quote is dropped from the token. Only the same quote character closes it, so
        // "it's" inside double quotes is kept whole.
        if( isQuote( mNextChar ))
            {
            mQuote = mNextChar;
            mQuoted = true;
            mNextChar = readChar();
            }
        
        StringBuffer resultBuf = new StringBuffer();
        
        // Consecutive separators produce empty tokens, so "a,,b" yields "a", "", "b" because the
        // second comma stops the loop at once.
        while( keepGoing())
            {
            // After a backslash, any character other than b, t, n, f, r or u is appended
            // literally. This is how a quote, separator or backslash gets into a token.
            if( mNextChar == (int) ESCAPE )
                {
                mNextChar = readChar();
                
                // A backslash as the last input character is a parse error.
                if( mNextChar < 0 )
                    {
                    Msg0 msg = DDXMMsgSet.DDXM_S19009_TOKENIZER_PARSE_ERROR;
                    throw new TokenizerException( 
                            MsgUtil.getMsg( msg ));
                    }
                
                // Handle escape sequences (similar to Java character escapes)
                if( mNextChar == 'b' )
                    mNextChar = '\b';
                else if( mNextChar == 't' )
                    mNextChar = '\t';
                else if( mNextChar == 'n' )
                    mNextChar = '\n';
                else if( mNextChar == 'f' )
                    mNextChar = '\f';
                else if( mNextChar == 'r' )
                    mNextChar = '\r';
                else if( mNextChar == 'u' ) // Unicode escape
                    {
                    // Exactly four hex digits are accumulated, for example "00e9" gives 14*16+9 =
                    // 233. A non-hex digit throws. Input ending early also throws, because
                    // readChar fails once the source is gone.
                    mNextChar = 0;
                    for( int i = 0; i < 4; i++ )
                        {
                        int c = readChar();
                        if( (int) '0' <= c && c <= (int) '9' )
                            {
                            mNextChar = mNextChar * 16 + c - (int) '0';
                            }
                        else if( (int) 'a' <= c && c <= (int) 'f' )
                            {
                            mNextChar = mNextChar * 16 + c + 10 - (int) 'a';
                            }
                        else if( (int) 'A' <= c && c <= (int) 'F' )
                            {
                            mNextChar = mNextChar * 16 + c + 10 - (int) 'A';
                            }
                        else
                            {
                            Msg0 msg = DDXMMsgSet.DDXM_S19009_TOKENIZER_PARSE_ERROR;
                            throw new TokenizerException( 
                                    MsgUtil.getMsg( msg ));
                            }
                        }
                    }
                }
            // An escaped character is appended even if it is whitespace, a separator or a quote,
            // so it never ends the token.
            resultBuf.append((char) mNextChar );
            mNextChar = readChar();
            }
        
        mNextString = resultBuf.toString();
        }
    
    private boolean isWhitespace( int c )
        {
        // The c >= 0 test keeps -1 (end of input) from being looked up in the set.
        return c >= 0 && mWhitespace != null && mWhitespace.indexOf( c ) >= 0;
        }
    
    private boolean isSeparator( int c )
        {
        return c >= 0 && mSeparators != null && mSeparators.indexOf( c ) >= 0;
        }
    
    private boolean isQuote( int c )
        {
        return c >= 0 && mQuotes != null && mQuotes.indexOf( c ) >= 0;
        }
    
    private int readChar()
    throws TokenizerException, IOException
        {
        // mSource is null only after end of input or a null reset, so any read past the end is
        // reported as a parse error.
        if( mSource == null )
            {
            Msg0 msg = DDXMMsgSet.DDXM_S19009_TOKENIZER_PARSE_ERROR;
            throw new TokenizerException( 
                    MsgUtil.getMsg( msg ));
            }
        
        int c = mSource.read();
        // Dropping the source at end of input is what makes a further read throw.
        if( c < 0 )
            mSource = null;
            
        return c;
        }
    
    private boolean keepGoing()
    throws TokenizerException, IOException
        {
        boolean shouldContinue = true;
        // The terminator is saved before mNextChar is overwritten, so the empty-token check at end
        // of input can see it.
        int previousChar = mNextChar;
        
        if( mNextChar < 0 )
            shouldContinue = false;
        else
            {
            if( mQuoted )
                {
                // Inside quotes, whitespace and separators are ordinary characters. Only the
                // matching quote or end of input stops the token.
                if( mNextChar == mQuote )
                    shouldContinue = false;
                }
            else if( isWhitespace( mNextChar ) || isSeparator( mNextChar ))
                {
                shouldContinue = false;
                }
            
            // The terminator is consumed here, so it never starts or appears in the next token.
            if( !shouldContinue )
                {
                mNextChar = readChar();
                // After a closing quote, one following separator belongs to this token.
                if( mQuoted )
                    {
                    while( isWhitespace( mNextChar ))
                        mNextChar = readChar();
                    if( isSeparator( mNextChar ))
                        {
                        previousChar = mNextChar;
                        mNextChar = readChar();
                        }
                    }
                }
            }
        
        if( !shouldContinue )
            mLastTerminator = previousChar;
            
        return shouldContinue;
        }
    
    /**
     * Tests whether a string is null or empty.
     */
    private static boolean nullOrEmpty( String s )
        {
        return s == null || s.length() == 0;
        }
    
    /**
     * Validates that the special characters (separators, whitespace, and
     * quotes) are all unique.  If a violation is found, throws an 
     * IllegalArgumentException.
     * 
     * @param separators The separator characters.
     * @param whitespace The whitespace characters being ignored.
     * @param quotes The quote characters for quoted substrings.
     */
    private void validateUsage( String separators, String whitespace, String quotes )
        {
        // There is one flag per possible char value, so any char from the strings can index it
        // directly.
        boolean[] used = new boolean[ 65536 ];
        
        for( int i = 0; i < 65536; i++ )
            used[i] = false;
        
        // Reserve escape sequenes
        used[ (int) ESCAPE ] = true;
        
        checkUsage( used, separators );
        checkUsage( used, whitespace );
        checkUsage( used, quotes );
        }
    
    private void checkUsage( boolean[] used, String chars )
        {
        if( chars != null )
            {
            int len = chars.length();
            for( int i = 0; i < len; i++ )
                {
                char c = chars.charAt( i );
                // Reuse is detected across all three sets and also within one set.
                if( used[ c ] )
                    {
                    Msg0 msg = DDXMMsgSet.DDXM_S19010_TOKENIZER_CHAR_REUSE;
                    throw new IllegalArgumentException( 
                            MsgUtil.getMsg( msg ));
                    }
                used[ c ] = true;
                }
            }
        }
    
    
    /**
     * This collects every char for which Character.isWhitespace is true. It runs once, when the
     * class is initialised.
     */
    private static String generateDefaultWhitespace()
        {
        StringBuffer spaces = new StringBuffer();
        
        for( int i = 0; i < 65536; i++ )
            {
            char c = (char) i;
            if( Character.isWhitespace( c ))
                spaces.append( c );
            }
        
        final String result = spaces.toString();
        return result;
        }
    
    
    }

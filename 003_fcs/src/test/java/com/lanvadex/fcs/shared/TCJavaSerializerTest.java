/*
 * Writes values with TCJavaSerializer and reads them back from the same buffer, checking the type
 * tag of each value, how numbers, strings, maps, arrays and registered classes come back, and
 * references to repeated objects. write puts values into a fresh serializer; roundTrip reads one
 * value back from the written bytes and expects the end marker right after it. Classes are
 * registered with NetConnection and unregistered in a finally block, so that a class registered by
 * one test does not stay registered for the others.
 */
package com.lanvadex.fcs.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanvadex.fcs.client.NetConnection;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TCJavaSerializerTest
{
    /**
     * Never registered, so it comes back as a map of its public fields, with int 23 read back as
     * the double 23.0.
     */
    public static class Foo
    {
        public int a = 23;
        public String b = "aString";
    }

    public static class Point
    {
        public double x;
        public double y;
    }

    /**
     * Has int, long and float fields so that numbers read back as doubles are stored into each
     * kind; 40000000000 is beyond the int range.
     */
    public static class Counter
    {
        public int count;
        public long total;
        public float rate;
    }

    /**
     * The static final field is part of the class, not of an instance; the round trip must still
     * produce a Labelled.
     */
    public static class Labelled
    {
        public static final String KIND = "labelled";
        public double x;
    }

    static TCJavaSerializer write(Object... values)
    {
        TCJavaSerializer out = new TCJavaSerializer();
        for (Object v : values) out.PutVar(v, false);
        return out;
    }

    static Object roundTrip(Object value)
    {
        TCJavaSerializer out = write(value);
        // The reader sees only the bytes up to the writer's position.
        TCJavaSerializer in = new TCJavaSerializer(out.GetBuf(), out.GetPos());
        Object result = in.GetVar(false);
        // The end marker right after the value shows the reader used exactly the bytes written for
        // it.
        assertSame(TCJavaSerializer.END_MARKER, in.GetVar(false));
        return result;
    }

    static String repeat(char c, int n)
    {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return new String(chars);
    }

    @Test
    public void scalarsRoundTrip()
    {
        assertEquals(2.5, roundTrip(2.5));
        // An Integer comes back as the double 7.0.
        assertEquals(7.0, roundTrip(Integer.valueOf(7)));
        assertEquals(Boolean.TRUE, roundTrip(Boolean.TRUE));
        assertEquals(Boolean.FALSE, roundTrip(Boolean.FALSE));
        assertNull(roundTrip(null));
        assertEquals("h\u00e9llo", roundTrip("h\u00e9llo"));
        Date date = new Date(1234567890123L);
        assertEquals(date, roundTrip(date));
    }

    @Test
    public void stringsOf32KBAndMoreKeepTheirLength()
    {
        String s40k = repeat('x', 40000);
        // The first byte of the buffer is the type tag; a 40000-character string still takes the
        // plain string tag.
        assertEquals(TCDataParser.kStringType, write(s40k).GetBuf()[0]);
        assertEquals(s40k, roundTrip(s40k));

        String s70k = repeat('y', 70000);
        // At 70000 characters the writer switches to the long-string tag.
        assertEquals(TCDataParser.kLongStringType, write(s70k).GetBuf()[0]);
        assertEquals(s70k, roundTrip(s70k));
    }

    @Test
    public void objectsAndMapsComeBackAsMaps()
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("a", 1.0);
        map.put("b", "x");
        assertEquals(map, roundTrip(map));

        Map<String, Object> foo = new HashMap<String, Object>();
        foo.put("a", 23.0);
        foo.put("b", "aString");
        assertEquals(foo, roundTrip(new Foo()));
    }

    @Test
    public void registeredClassComesBackAsItself()
    {
        NetConnection.registerClass("Point", Point.class);
        try
        {
            Point p = new Point();
            p.x = 1.5;
            p.y = -2;
            assertEquals(TCDataParser.kTypedObjectType, write(p).GetBuf()[0]);
            Point q = (Point) roundTrip(p);
            assertEquals(1.5, q.x, 0);
            assertEquals(-2, q.y, 0);

            // the typed object takes a reference id as the writer gave it, so a later reference resolves
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("k", "v");
            // The map is written once, and the third element refers back to it. For that reference
            // to land on the map, the Point must take a reference id of its own as the writer gave
            // it.
            Object[] three = (Object[]) roundTrip(new Object[] { p, map, map });
            assertEquals(Point.class, three[0].getClass());
            assertEquals(map, three[1]);
            assertSame(three[1], three[2]);
        }
        finally
        {
            NetConnection.unregisterClass("Point", Point.class);
        }
    }

    @Test
    public void registeredClassTakesNumbersIntoItsNumberFields()
    {
        NetConnection.registerClass("Counter", Counter.class);
        try
        {
            Counter c = new Counter();
            c.count = 3;
            c.total = 40000000000L;
            c.rate = 0.5f;
            Counter d = (Counter) roundTrip(c);
            assertEquals(3, d.count);
            assertEquals(40000000000L, d.total);
            assertEquals(0.5f, d.rate, 0);
        }
        finally
        {
            NetConnection.unregisterClass("Counter", Counter.class);
        }
    }

    @Test
    public void registeredClassWithStaticFinalFieldComesBackAsItself()
    {
        NetConnection.registerClass("Labelled", Labelled.class);
        try
        {
            Labelled l = new Labelled();
            l.x = 2.5;
            Labelled m = (Labelled) roundTrip(l);
            assertEquals(2.5, m.x, 0);
        }
        finally
        {
            NetConnection.unregisterClass("Labelled", Labelled.class);
        }
    }

    @Test
    public void strictArraysTakeTheTypeTheirElementsShare()
    {
        assertArrayEquals(new double[] { 1, 2 }, (double[]) roundTrip(new double[] { 1, 2 }), 0);
        assertArrayEquals(new String[] { "a", "b" }, (String[]) roundTrip(new String[] { "a", "b" }));
        // With an Integer, a String and a Boolean there is no shared element type, so the result
        // is Object[] and 1 comes back as 1.0.
        Object mixed = roundTrip(new Object[] { 1, "a", true });
        assertEquals(Object[].class, mixed.getClass());
        assertArrayEquals(new Object[] { 1.0, "a", true }, (Object[]) mixed);
    }

    @Test
    public void strictArrayWithNullElements()
    {
        assertArrayEquals(new Object[] { "a", null, "b" }, (Object[]) roundTrip(new Object[] { "a", null, "b" }));
        assertArrayEquals(new Object[] { null, 1.0 }, (Object[]) roundTrip(new Object[] { null, 1.0 }));
    }

    @Test
    public void repeatedObjectIsSentAsReference()
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("k", "v");
        Object[] both = (Object[]) roundTrip(new Object[] { map, map });
        assertEquals(map, both[0]);
        assertSame(both[0], both[1]);
    }

    @Test
    public void skipVarStepsOverEveryType()
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("k", "v");
        TCJavaSerializer out = write(1.0, true, repeat('s', 40000), repeat('l', 70000), new Foo(), map, map,
                                     new Object[] { "a", 2.0 }, new Date(0), null, "end");
        TCJavaSerializer in = new TCJavaSerializer(out.GetBuf(), out.GetPos());
        // The tag skipVar returns for each value in turn. Foo is written as an object (3) and the
        // map as 8, while the second map is only a reference (7). The array gives 10, the date 11
        // and null 5.
        int[] expected = { 0, 1, 2, 12, 3, 8, 7, 10, 11, 5 };
        for (int tag : expected)
        {
            assertEquals(tag, in.skipVar());
        }
        assertEquals("end", in.GetVar(false));
        // After skipping, the reader stands exactly where the writer ended.
        assertTrue(in.GetPos() == out.GetPos());
    }
}

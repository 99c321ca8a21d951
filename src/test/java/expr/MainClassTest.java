/*
 * Runs the whole program end to end: each case feeds one line to MainClass.main through a swapped
 * standard input, captures standard output and compares the trimmed text with the expected
 * expansion, covering powers, nesting, signs, leading zeros, large coefficients, whitespace and
 * cancellation.
 */
package expr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

public class MainClassTest {
    private static String run(String input){
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream((input + "\n").getBytes()));
        System.setOut(new PrintStream(out));
        try{
            MainClass.main(new String[0]);
        }
        finally{
            // Restores the real streams even when main throws, so later tests still use the
            // console.
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        // Trimming drops the line break that println adds.
        return out.toString().trim();
    }

    @Test
    public void expandsAnExpression(){
        assertEquals("x^2+2*x+1", run("(x+1)^2"));
    }

    @Test
    public void powersAndNestedParentheses(){
        assertEquals("2", run("2*(x^2 - 3)^0"));
        assertEquals("x^4-2*x^2+1", run("((x+1)*(x-1))^2"));
    }

    @Test
    public void signsAndLeadingZeros(){
        assertEquals("1-x", run("-x + 1"));
        assertEquals("x", run("-(-x)"));
        // The leading '+' is the term's sign, and the '-' belongs to the constant, whose digits 03
        // read as 3.
        assertEquals("-3", run("+-03"));
        assertEquals("99999999999999999999*x^2", run("99999999999999999999*x*x"));
    }

    @Test
    public void spacesAndTabs(){
        assertEquals("3*x^2", run(" \t x ^ +2 *\t3"));
    }

    @Test
    public void cancelsToZero(){
        assertEquals("0", run("x - x"));
    }
}

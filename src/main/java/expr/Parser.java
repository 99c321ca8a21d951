package expr;

import java.math.BigInteger;

public class Parser {
    /*
     * Recursive descent over the input string:
     *  Expr   := [+|-] Term { (+|-) Term }
     *  Term   := Factor { * Factor }
     *  Factor := [+|-] integer  |  x [^ [+] n]  |  ( Expr ) [^ [+] n]
     * Spaces and tabs may stand between any two tokens.
     */
    private final String input;
    /**
     * Index of the next unread character; peek moves it past blanks but never past a token.
     */
    private int pos = 0;

    public Parser(String input){
        this.input = input;
    }

    public Expr parseExpr(){
        Expr expr = new Expr();
        do{
            // For every term after the first, this consumes the '+' or '-' that separated it from
            // the previous term.
            boolean minus = sign();
            Term term = parseTerm();
            term.addFactor(constant(minus, BigInteger.ONE)); /* the term's sign */
            expr.addTerm(term);
        } while(peek() == '+' || peek() == '-');
        return expr;
    }

    public Term parseTerm(){
        Term term = new Term();
        term.addFactor(parseFactor());
        while(peek() == '*'){
            ++pos;
            term.addFactor(parseFactor());
        }
        return term;
    }

    public Expr parseFactor(){
        if(peek() == 'x'){
            ++pos;
            Expr factor = new Expr();
            factor.setOneCoef(exponent(), BigInteger.ONE);
            return factor;
        }
        if(peek() == '('){
            ++pos;
            Expr factor = parseExpr();
            ++pos; /* the ')' that parseExpr stopped at */
            factor.power_(exponent());
            return factor;
        }
        // A constant carries its own sign, so "+-03" gives term sign '+' and the factor -3.
        return constant(sign(), number());
    }

    private static Expr constant(boolean minus, BigInteger num){
        Expr factor = new Expr();
        factor.setOneCoef(0, num);
        if(minus){
            factor.negate_();
        }
        return factor;
    }

    private int exponent(){
        /*
         * optional "^n", n >= 0 with an optional '+'; none means 1
         */
        if(peek() != '^'){
            return 1;
        }
        ++pos;
        if(peek() == '+'){
            ++pos;
        }
        return number().intValue();
    }

    private boolean sign(){
        char c = peek();
        if(c == '+' || c == '-'){
            ++pos;
        }
        return c == '-';
    }

    private BigInteger number(){
        // Skips blanks before recording start; otherwise a space before the digits would end the
        // scan at once.
        peek();
        int start = pos;
        while(pos < input.length() && Character.isDigit(input.charAt(pos))){
            ++pos;
        }
        return new BigInteger(input.substring(start, pos));
    }

    private char peek(){
        /*
         * skip spaces and tabs; '\0' at the end of the input
         */
        while(pos < input.length() && (input.charAt(pos) == ' ' || input.charAt(pos) == '\t')){
            ++pos;
        }
        return pos < input.length() ? input.charAt(pos) : '\0';
    }
}

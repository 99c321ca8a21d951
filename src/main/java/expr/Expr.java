/*
 * Represents a polynomial in x as a map from exponent to BigInteger coefficient, together with the
 * arithmetic on such maps. Products are built by multiplying factor polynomials into a Term
 * through coefMul. Terms are then summed into an Expr by addTerm, which merges coefficients the
 * same way coefAddeq does. power_ and negate_ change the map in place, and toString prints it with
 * a positive term first where one exists.
 */
package expr;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public class Expr {
    /*
     * Struct:
     *  1           + 2x + ...  + 2 x^100    * xxx
     * ---   times   ---  merge  ---           ---
     *  Factor      Term         Expr  
     */
    private final HashMap<Integer, BigInteger> coef = new HashMap<>();

    /**
     * Returns the live map rather than a copy, so Term.addFactor reads it directly and any change
     * a caller makes alters this Expr.
     */
    public HashMap<Integer, BigInteger> getCoef() {
        return coef;
    }

    public void setOneCoef(int exp, BigInteger num){
        coef.put(exp, num);
    }

    /**
     * A coefficient that sums to zero stays in the map as zero, and toString skips it when
     * printing.
     */
    public void addTerm(Term term){
        HashMap<Integer, BigInteger> termCoef = term.getCoef();
        for(Integer exp : termCoef.keySet()){
            if(coef.containsKey(exp)){
                coef.replace(exp, coef.get(exp).add(termCoef.get(exp)));
            }
            else{
                coef.put(exp, termCoef.get(exp));
            }
        }
    }
    
    /**
     * Only mapA changes; the BigInteger values taken from mapB are shared, which is harmless
     * because BigInteger is immutable.
     */
    public static void coefAddeq(HashMap<Integer, BigInteger> mapA, HashMap<Integer, BigInteger> mapB){
        /*
         *  mapA += mapB
         */
        for(Integer exp : mapB.keySet()){
            if(mapA.containsKey(exp)){
                mapA.replace(exp, mapA.get(exp).add(mapB.get(exp)));
            }
            else{
                mapA.put(exp, mapB.get(exp));
            }
        }
    }

    /**
     * Each pass over mapB scales all of mapA by one term, and the passes are summed. Within a pass
     * the exponents expA+expB are distinct, so put never overwrites. For example, {0:1,1:1} times
     * itself gives {0:1,1:2,2:1}.
     */
    public static HashMap<Integer, BigInteger> coefMul(HashMap<Integer, BigInteger> mapA, HashMap<Integer, BigInteger> mapB){
        /*
         * newMap = mapA * mapB
         */
        HashMap<Integer, BigInteger> mapC = new HashMap<>();
        for(Integer expB : mapB.keySet()){
            BigInteger numB = mapB.get(expB);
            HashMap<Integer, BigInteger> partialCoef = new HashMap<>();
            for(Integer expA : mapA.keySet()){
                BigInteger numA = mapA.get(expA);
                partialCoef.put(expA + expB, numA.multiply(numB));
            }
            Expr.coefAddeq(mapC, partialCoef);
        }
        return mapC;
    }

    /**
     * Replaces the polynomial by its pow-th power. A pow of 0 gives the constant 1 and then falls
     * through to a loop that runs no passes, and a pow of 1 leaves the polynomial unchanged.
     */
    public void power_(int pow){
        if(pow == 0){
            coef.clear();
            setOneCoef(0, BigInteger.ONE);
        }
        if(pow == 1){
            return;
        }
        // copy the original coefficients once
        HashMap<Integer, BigInteger> oldCoef = new HashMap<>();
        for(Integer exp : coef.keySet()){
            oldCoef.put(exp, coef.get(exp));
        }
        // Multiplies by the saved original pow-1 times, so pow 3 gives (p*p)*p. A negative pow
        // runs no passes.
        for(int i = 2;i <= pow;++i){
            HashMap<Integer, BigInteger> newCoef = Expr.coefMul(coef, oldCoef);
            // store into coef
            coef.clear(); // remove everything from the old one
            for(Integer exp : newCoef.keySet()){
                coef.put(exp, newCoef.get(exp));
            }
        }
    }

    /**
     * Replacing values for keys that already exist while iterating is allowed, because the map's
     * set of keys does not change.
     */
    public void negate_(){
        for(Integer exp : coef.keySet()){
            coef.replace(exp, coef.get(exp).negate());
        }
    }

    @Override
    public String toString(){
        // exponents in descending order
        Integer[] arr = coef.keySet().toArray(new Integer[0]);
        Arrays.sort(arr, Collections.reverseOrder());
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        boolean allZero = true;

        // move the first positive term to the front
        for(int i = 0;i < arr.length;++i){
            BigInteger num = coef.get(arr[i]);
            if(num.compareTo(BigInteger.ZERO) > 0){
                // Moving the first positive term to index 0 lets the output start without a sign.
                // For example, {2:-1,0:3} sorts to [2,0], swaps to [0,2] and prints 3-x^2. Only
                // the two swapped entries move.
                Collections.swap(Arrays.asList(arr), 0, i);
                break;
            }
        }

        // Zero coefficients print nothing, and a "+" goes before every positive term except the
        // first one printed.
        for (Integer exp : arr) {
            BigInteger num = coef.get(exp);

            // check if it is a zero polynomial
            if(num.compareTo(BigInteger.ZERO) != 0){
                allZero = false;
            }

            // there is no zero in the output
            if(num.compareTo(BigInteger.ZERO) != 0){
                // deal with leading terms
                if(num.compareTo(BigInteger.ZERO) >= 0){
                    /*
                     * positive term
                     */
                    if(!first){
                        sb.append("+");
                    }
                }
                else{
                    /*
                     * negative term
                     */ 
                    sb.append("-");
                    num = num.negate();
                }
                
                // deal with coefficient
                if(exp != 0){
                    /*
                     * not a constant
                     */
                    if(num.compareTo(BigInteger.ONE) != 0){
                        // A coefficient of 1 is dropped before x but kept for a constant, so 1*x
                        // prints as x while a constant 1 prints as 1.
                        sb.append(num);
                        sb.append("*");
                    }
                    // now deal with x
                    sb.append("x");
                    if(exp != 1){
                        sb.append("^");
                        sb.append(exp);
                    }
                }
                else{
                    /*
                     * constant term
                     */
                    sb.append(num);
                }
                first = false;
            }
        }
        /*
         * special case: 0 poly
         */
        if(allZero){
            // Reached when the map is empty or every coefficient is zero, so the output is never
            // an empty string.
            sb.append("0");
        }

        return sb.toString();
    }
}

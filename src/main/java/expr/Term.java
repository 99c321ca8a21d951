/*
 * Holds the running product of the factors multiplied into it, starting from the constant 1 so
 * that the first factor becomes the whole product.
 */
package expr;

import java.math.BigInteger;
import java.util.HashMap;

public class Term {
    private final HashMap<Integer, BigInteger> coef = new HashMap<>();

    public Term(){
        coef.put(0, BigInteger.ONE);
    }

    public HashMap<Integer, BigInteger> getCoef() {
        return coef;
    }

    public void addFactor(Expr factor){
        // Copies the product back into the same map object, so a map already returned by getCoef
        // stays current.
        HashMap<Integer, BigInteger> newCoef = Expr.coefMul(coef, factor.getCoef());
        coef.clear();
        for(Integer exp : newCoef.keySet()){
            coef.put(exp, newCoef.get(exp));
        }
    }
}

package expr;

import java.util.Scanner;

public class MainClass {
    public static void main(String[] args){
        /*
         * read one expression from standard input, print its expansion
         */
        Scanner scanner = new Scanner(System.in);
        // Only the first input line is parsed; any later lines are ignored.
        Expr expr = new Parser(scanner.nextLine()).parseExpr();
        System.out.println(expr);
    }
}

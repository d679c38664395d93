/*
 * The constructor does all the work, and both results are left in public fields. For a polynomial
 * of degree t, rows below t/2 are stored as the bare monomial X^(2i), and later rows are reduced
 * by long division against the polynomial. Copies of those rows then go through Gauss-Jordan
 * elimination while the inverses rows start out as identity rows. Every swap, scaling and row
 * addition is applied to both arrays, so inverses ends up holding the inverse matrix. Row addition
 * is XOR, because the field has characteristic 2.
 */
package math.gf2m;

import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;

/**
 * Construye la matriz de elevacion al cuadrado de un polinomio sobre GF(2^m), cuya fila i es
 * X^(2i) mod polinomio, y calcula su matriz inversa.
 */

public final class PolynomialMatrixInverter
{
  // El campo de Finito al cual se usan los cálculos
  public final GF2mField field;

  // El polinomio a partir del cual es construida la matriz
  public final GF2mPolynomial polynomial;

  // La matriz de elevacion al cuadrado
  public GF2mPolynomial[] factors;

  // La matriz inversa
  public GF2mPolynomial[] inverses;

  public PolynomialMatrixInverter(GF2mField field, GF2mPolynomial polynomial)
  {
    this.field = field;
    this.polynomial = polynomial;

    // The degree is taken from the array length, not the degree field; a zero top coefficient
    // makes it -1, and allocating an array of size -1 then throws NegativeArraySizeException.
    int degree = polynomial.coefficients.length - 1;
    if (polynomial.coefficients[degree] == 0)
    {
      degree = -1;
    }

    // create matrix
    factors = new GF2mPolynomial[degree];
    // For t = 4, this covers i = 0 and 1, which give X^0 and X^2, both already below degree 4; i =
    // 2 and 3 (X^4, X^6) are reduced below.
    for (int i = 0; i < (degree >> 1); i++)
    {
      int[] buf = new int[2 * i + 1];
      buf[2 * i] = 1;
      factors[i] = new GF2mPolynomial(this.field, buf);
    }
    for (int i = degree >> 1; i < degree; i++)
    {
      int[] buf = new int[2 * i + 1];
      buf[2 * i] = 1;
      GF2mPolynomial a = new GF2mPolynomial(this.field, buf);
      GF2mPolynomial[] dst = factors;

      // reduce a modulo el polinomio repitiendo a = (a + polinomial * (leadCoeff(a)/leadCoeff(poly))
      // * x^(n-m)) mientras el grado de "a" no sea menor que el de "poly", siendo "n" el grado de
      // "a", "m" el grado de "poly" y "leadCoeff(p)" el coeficiente principal.
      final int[] poly = polynomial.coefficients;
      int baseDegree = GF2mPolynomial.lastNonZeroIndex(poly);
      if (baseDegree == -1)
      {
        throw new ArithmeticException("Division by zero");
      }
      int[] ind = new int[a.coefficients.length];
      int j = GF2mPolynomial.lastNonZeroIndex(poly);
      // k is the inverse of the polynomial's leading coefficient, so the product of factor and the
      // shifted polynomial has exactly ind's leading term, and that term cancels.
      int k = field.inverse((j == -1) ? 0 : poly[j]);
      System.arraycopy(a.coefficients, 0, ind, 0, a.coefficients.length);
      while (baseDegree <= GF2mPolynomial.lastNonZeroIndex(ind))
      {
        j = GF2mPolynomial.lastNonZeroIndex(ind);
        int factor = field.mult(((j == -1) ? 0 : ind[j]), k);
        // The shift n lines up the polynomial's leading term with ind's; copying the polynomial at
        // offset n multiplies it by X^n.
        int n = GF2mPolynomial.lastNonZeroIndex(ind) - baseDegree;
        int polyDegree = GF2mPolynomial.lastNonZeroIndex(poly);
        int[] lead;
        if (polyDegree == -1)
        {
          lead = new int[1];
        }
        else
        {
          lead = new int[polyDegree + n + 1];
          System.arraycopy(poly, 0, lead, n, polyDegree + 1);
        }
        // The XOR removes ind's top term, so its degree drops each time until it is below
        // baseDegree; for example, over GF(2) with X^2+X+1, X^2 becomes X+1 in one step.
        ind = a.add(a.scale(factor, lead), ind);
      }
      // The int[] constructor cuts trailing zeros, so each stored row is at most degree t-1.
      dst[i] = new GF2mPolynomial(field, ind);
    }

    // crea la matriz invertida para factores
    degree = polynomial.coefficients.length - 1;
    if (polynomial.coefficients[degree] == 0)
    {
      degree = -1;
    }
    // Elimination works on copies, so factors keeps the squaring matrix unchanged.
    GF2mPolynomial[] temp_factors = new GF2mPolynomial[degree];
    for (int i = temp_factors.length - 1; i >= 0; i--)
    {
      temp_factors[i] = new GF2mPolynomial(factors[i]);
    }
    inverses = new GF2mPolynomial[degree];
    for (int i = inverses.length - 1; i >= 0; i--)
    {
      // The monomial Y^i is identity row i, which becomes the inverse once the left side is
      // reduced.
      inverses[i] = new GF2mPolynomial(field, i);
    }
    for (int i = 0; i < temp_factors.length; i++)
    {
      // coefficient returns 0 for an index above the row's degree, so a short row counts as having
      // a zero pivot.
      if (temp_factors[i].coefficient(i) == 0)
      {
        boolean foundRow = false;
        for (int j = i + 1; j < temp_factors.length; j++)
        {
          if (temp_factors[j].coefficient(i) != 0)
          {
            // interchange rows
            GF2mPolynomial temp = temp_factors[i];
            temp_factors[i] = temp_factors[j];
            temp_factors[j] = temp;
            temp = inverses[i];
            inverses[i] = inverses[j];
            inverses[j] = temp;
            foundRow = true;
            // Setting j to the length stops the search at the first usable row below.
            j = temp_factors.length;
          }
        }
        if (!foundRow)
        {
          throw new ArithmeticException(
              "Squaring matrix is not invertible.");
        }
      }
      // Scaling the row by the inverse of its pivot turns the pivot into 1.
      int pivotInversed = field
          .inverse(temp_factors[i].coefficient(i));
      if (!temp_factors[i].field.isElementOfThisField(pivotInversed))
      {
        throw new ArithmeticException(
            "Not an element of the finite field this polynomial is defined over.");
      }
      temp_factors[i].coefficients = temp_factors[i]
          .scale(pivotInversed, temp_factors[i].coefficients);
      temp_factors[i].trim();
      if (!inverses[i].field.isElementOfThisField(pivotInversed))
      {
        throw new ArithmeticException(
            "Not an element of the finite field this polynomial is defined over.");
      }
      inverses[i].coefficients = inverses[i].scale(pivotInversed,
          inverses[i].coefficients);
      inverses[i].trim();
      // Clears column i from every other row, both above and below, so the result is fully
      // reduced; adding factor times the pivot row gives factor + factor = 0.
      for (int j = 0; j < temp_factors.length; j++)
      {
        if (j == i)
        {
          continue;
        }
        // factor select
        int factor = temp_factors[j].coefficient(i);
        if (factor != 0)
        {
          if (!temp_factors[i].field.isElementOfThisField(factor))
          {
            throw new ArithmeticException(
                "Not an element of the finite field this polynomial is defined over.");
          }
          GF2mPolynomial s = new GF2mPolynomial(
              temp_factors[i].field,
              temp_factors[i].scale(factor, temp_factors[i].coefficients));
          if (!inverses[i].field.isElementOfThisField(factor))
          {
            throw new ArithmeticException(
                "Not an element of the finite field this polynomial is defined over.");
          }
          GF2mPolynomial t = new GF2mPolynomial(inverses[i].field, inverses[i]
              .scale(factor, inverses[i].coefficients));
          temp_factors[j].coefficients = temp_factors[j].add(
              temp_factors[j].coefficients, s.coefficients);
          temp_factors[j].trim();
          inverses[j].coefficients = inverses[j].add(inverses[j].coefficients,
              t.coefficients);
          inverses[j].trim();
        }
      }
    }
  }
}

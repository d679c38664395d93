package math.gf2m;

import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;

/**
 * Polynomial in Y with coefficients in a GF(2^m) field stored as ints; index i holds the
 * coefficient of Y^i. degree is the index of the last non-zero coefficient, or -1 for the zero
 * polynomial, and the array may be longer than degree + 1.
 */
public final class GF2mPolynomial
{
  // El campo de Galois
  public final GF2mField field;

  // El grado del polinomio
  public int degree;

  // los coeficientes del polinomio
  public int[] coefficients;

  /**
   * Construye un polinomio a partir del array de octetos que representa su codificacion
   * 
   * @param field es el campo finito del cual depende el polinomio
   * @param encoded es el array de octetos codificados
   */
  public GF2mPolynomial(GF2mField field, byte[] encoded)
  {
    this.field = field;

    // El numero de octetos del polinomio esta multiplos de
    // cualquier elemente de campo GF2m que necesita
    int elementLength = 1;
    // Each coefficient takes the fewest whole bytes that hold field.degree bits. Degree 8 gives 1
    // byte; degree 13 gives 2 bytes, with times ending at 16.
    int times = 8;
    while (field.getDegree() > times)
    {
      elementLength++;
      times += 8;
    }
    // The input must hold a whole number of coefficients.
    if (encoded.length % elementLength != 0)
      throw new IllegalArgumentException(
          " Error: byte array is not encoded polynomial over given finite field GF2m");

    // cada integer contiene elementLength octetos
    coefficients = new int[encoded.length / elementLength];
    int j = 0;

    // extrae cada elemento del poliomio
    for (int i = 0; i < coefficients.length; i++)
    {

      int k = 0;
      while (k < times)
      {
        // Bytes are little-endian within a coefficient, so bytes 0x2B, 0x1A decode to 0x1A2B.
        coefficients[i] ^= ((encoded[j++] & 0xff) << k);
        k += 8;
      }

      // check for resultado valido
      if (!this.field.isElementOfThisField(coefficients[i]))
        throw new IllegalArgumentException(
            " Error: byte array is not encoded polynomial over given finite field GF2m");
    }

    // A trailing zero coefficient is rejected so each polynomial has one encoding. Only a single
    // zero coefficient, the zero polynomial, may end in zero.
    if ((coefficients.length != 1)
        && (coefficients[coefficients.length - 1] == 0))
    {
      throw new IllegalArgumentException(
          " Error: byte array is not encoded polynomial over given finite field GF2m");
    }

    // calcula el grado a partir del ultimo coeficiente distinto de cero
    trim();
  }

  /**
   * Construye un polinomio dependiente a un campo de finito
   * 
   * @param field el campo de Finito a que es dependiente el polinomio
   * @param degree el grado que tiene el polinomio
   */
  public GF2mPolynomial(GF2mField field, int degree)
  {
    this.field = field;
    this.degree = degree;
    // degree must be non-negative because coefficients[degree] is written.
    coefficients = new int[degree + 1];
    /* El polinomio es el monomio Y^degree */
    coefficients[degree] = 1;
  }

  /**
   * Construye un polinomio a partir de sus coeficientes
   * 
   * @param field el campo de finito al cual es dependiente el polinomio
   * @param coefficients los coeficientes del polinomio
   */
  public GF2mPolynomial(GF2mField field, int[] coefficients)
  {
    this.field = field;
    // Trailing zeros are dropped and the caller's array is always copied, never kept. All zeros
    // give a one-element zero array with degree -1.
    int i = lastNonZeroIndex(coefficients);
    if (i == -1)
      this.coefficients = new int[1];
    else if (coefficients.length == i + 1)
    {
      this.coefficients = new int[coefficients.length];
      System.arraycopy(coefficients, 0, this.coefficients, 0,
          coefficients.length);
    }
    else
    {
      this.coefficients = new int[i + 1];
      System.arraycopy(coefficients, 0, this.coefficients, 0, i + 1);
    }
    trim();
  }

  /**
   * Construye un nuevo polinomio de un polinomio existente
   * 
   * @param other es el polinomio existente
   */
  public GF2mPolynomial(GF2mPolynomial other)
  {
    field = other.field;
    degree = other.degree;
    // Deep copy of the array, so later scaling or trimming of the copy leaves the source
    // unchanged.
    coefficients = new int[other.coefficients.length];
    System.arraycopy(other.coefficients, 0, coefficients, 0,
        coefficients.length);
  }

  /**
   * Calcula el grado revisando los coeficientes desde el final hasta encontrar uno distinto a
   * cero (-1 si todos son cero)
   */
  public void trim()
  {
    // The array is never shortened here; only degree changes.
    int i = coefficients.length - 1;

    /* buscar el ultimo distinto a cero */
    while ((i >= 0) && (coefficients[i] == 0))
      i--;

    degree = i;
  }

  /**
   * Retorna el coeficiende del indice
   * 
   * @param index el indice del coeficiente a ser retornado
   * @return retorna el coeficiente en la posicion index del array
   */
  public int coefficient(final int index)
  {
    int tmp;
    // Indexes outside 0..degree read as 0, so callers can ask for any column without a bounds
    // check.
    if ((index < 0) || (index > degree))
      tmp = 0;
    else
      tmp = coefficients[index];
    return tmp;
  }

  @Override
  public String toString()
  {
    String result = " Polynomial over " + field.toString() + ": \n";
    for (int i = 0; i < coefficients.length; i++)
    {
      String zero = "";
      int c = coefficients[i];
      byte t;
      // Prints exactly field.degree bits per coefficient, most significant first. With degree 4,
      // coefficient 5 prints 0101.
      for (int j = 0; j < field.getDegree(); j++)
      {
        t = (byte) c;
        if ((t & 0x01) == 0)
          zero = "0" + zero;
        else
          zero = "1" + zero;
        c = c >>> 1;
      }
      result = result + zero + "Y^" + i + "+";
    }
    return result + ";";
  }

  public byte[] toBytes()
  {
    // El numero de octetos del polinomio esta multiplos de
    // cualquier elemente de campo GF2m que necesita
    int times = 8;
    int elementLength = 1;
    // Same byte width and little-endian order as the decoding constructor, so a decoded polynomial
    // re-encodes to the same bytes.
    while (field.getDegree() > times)
    {
      elementLength++;
      times += 8;
    }
    byte[] elements = new byte[coefficients.length * elementLength];
    int j = 0;

    // extrae cada elemento del poliomio
    for (int i = 0; i < coefficients.length; i++)
    {
      int k = 0;
      while (k < times)
      {
        elements[j++] = (byte) (coefficients[i] >>> k);
        k += 8;
      }
    }
    return elements;
  }

  @Override
  public boolean equals(Object other)
  {
    if ((other == null) || !(other instanceof GF2mPolynomial))
      return false;

    GF2mPolynomial otherPoly = (GF2mPolynomial) other;

    // Polynomials over different fields are never equal, even with identical coefficients.
    if (!field.equals(otherPoly.field))
      return false;
    if (degree != otherPoly.degree)
      return false;

    // Arrays are compared ignoring trailing zeros, so their stored lengths may differ.
    return equals(coefficients, otherPoly.coefficients);
  }

  /**
   * Compara con otro polinomio para determinar si son iguales
   * 
   * @param a es el primer polinomio un buffer de eceros para representar el ecero polinomio y 1 el
   *        uno
   * @param b es el otro polinomio a ser comparados
   * @return true si ambos son iguales, de otra forma false
   */
  private boolean equals(final int[] a, final int[] b)
  {
    int i, j;
    i = lastNonZeroIndex(a);
    j = lastNonZeroIndex(b);
    // When i == j, i is below both lengths, so indexing both arrays stays in bounds.
    if (i == j)
    {
      for (; i >= 0; i--)
      {
        if (a[i] != b[i])
        {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Calcula el producto entre un coeficiente y un polinomio
   * 
   * @param element el coeficiente
   * @param p el polinomio a ser multiplicado
   * @return p*element
   */
  public int[] scale(int element, final int[] p)
  {
    int ind = lastNonZeroIndex(p);
    // A zero polynomial or zero scalar yields the one-element zero array. A scalar of 1 returns a
    // full-length copy; any other scalar gives a result cut to the last non-zero index. p is never
    // written.
    if ((ind == -1) || (element == 0))
      return new int[1];
    if (element == 1)
    {
      int[] result = new int[p.length];
      System.arraycopy(p, 0, result, 0, p.length);
      return result;
    }
    int[] product = new int[ind + 1];
    for (int i = ind; i >= 0; i--)
      product[i] = field.mult(p[i], element);
    return product;
  }

  /**
   * Calcula la suma entre dos polinomios
   * 
   * @param a el primer polinomial sumando
   * @param b el segundo polinomial sumando
   * @return (a+b)
   */
  public int[] add(int[] a, int[] b)
  {
    // Addition in characteristic 2 is coefficient-wise XOR. The result has the longer length and
    // may end in zeros when leading terms cancel: [1,3] + [0,3] gives [1,0], so callers trim.
    int i;
    int[] sum;
    /* a queda como el sumando mas corto */
    if (a.length < b.length)
    {
      sum = new int[b.length];
      System.arraycopy(b, 0, sum, 0, b.length);
    }
    else
    {
      sum = new int[a.length];
      System.arraycopy(a, 0, sum, 0, a.length);
      // From here a names the shorter input; neither caller array is written.
      a = b;
    }
    for (i = a.length - 1; i >= 0; i--)
    {
      sum[i] ^= a[i];
    }
    return sum;
  }

  /**
   * El hashCode se genera a partir del polinomio del campo y los coeficientes del polinomio
   */
  @Override
  public int hashCode()
  {
    // Seeded with the field polynomial, then folded with factor 31 over every stored coefficient.
    int hash = field.getPolynomial();
    for (int i = 0; i < coefficients.length; i++)
    {
      hash = hash * 31 + coefficients[i];
    }
    return hash;
  }

  // El máximo índice del array donde se tiene un valor distinto de cero (no encontrado es -1)
  public static int lastNonZeroIndex(final int[] a)
  {
    // Returns -1 for an empty or all-zero array.
    int i;
    for (i = a.length - 1; (i >= 0) && (a[i] == 0); i--);
    return i;
  }
}

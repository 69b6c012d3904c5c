package veltaVia;

public class Komplex0
{
private double re;
private double im;

public Komplex0()
{
	re = 0.0;
	im = 0.0;
}
public Komplex0(double x,double y)
{
	re = x;
	im = y;
}

public static Komplex0 kpl0NULL = new Komplex0(0.0,0.0);
public static Komplex0 kpl0EINS = new Komplex0(1.0,0.0);
public static Komplex0 kpl0ZWEI = new Komplex0(2.0,0.0);
public static Komplex0 kpl0_I = new Komplex0(0.0,1.0);

//
//	Abfragen
//
public double getRe()
{
	return re;
}
public double getIm()
{
	return im;
}
//
//	Wertzuweisungen
//
public void setRe(double x)
{
	re = x;	
}
public void setIm(double y)
{
	im = y;
}

public Komplex0 kplKopie()
{
	Komplex0 tmp = new Komplex0();
	tmp.re = re;
	tmp.im = im;
	return tmp;
}

public Komplex0 kplNegiere()
{
	Komplex0 tmp = new Komplex0();
	tmp.re = - re;
	tmp.im = - im;
	return tmp;
}
/**
 * Tolerance of 2^-48, about 3.55e-15, used only by the string output; arithmetic tests like
 * kplIstNull compare exactly against 0.0.
 */
static double EPS = Math.pow(2.0,- 48.0);

public static boolean istNull(double x)
{
	if(Math.abs(x) < EPS)
	{
		return true;
	}
	return false;
}

@Override
public String toString()
{
	return komplexZuString(16);
}
private final String sMAL = "\u00b7";
/**
 * index is passed unchanged to DatenZuString.formatStr for both parts. A zero real part drops the
 * leading term, so 0-3i prints as "- 3·i" and 0+i prints as "i".
 */
public String komplexZuString(int index)
{
	String sVz = " + ";
	if(im < 0 && !istNull(im))
	{
		sVz = " - ";		
	}
	else if(Komplex0.istNull(im))
	{
		sVz = "";
	}
	String s = "";
	if(istNull(re))
	{
		if(istNull(im))
		{
			return "0";
		}
		if(im < 0)
		{
			s = "- ";
		}
	}
	else
	{
		s += DatenZuString.formatStr(re, index) + sVz;
		if(istNull(im))
		{
			return s;
		}
	}
	if(!istNull(im))
	{
		// A magnitude that is integral 1 (see DatenZuString.rundeGanzzahlig) prints as a bare "i"
		// rather than "1·i".
		if(DatenZuString.rundeGanzzahlig(Math.abs(im)) == 1)
		{
			s += "i";
		}
		else
		{
			s += DatenZuString.formatStr( Math.abs(im), index) + sMAL + "i";						
		}
	}
	return s;
}
public String[] kplZuStringArray(Komplex0[] feld)
{
	int n = feld.length;
	String[] s = new String[n];
	for(int i=0; i<n; i++)
	{
		s[i] = feld[i].toString();
	}
	return s;
}

public Komplex0 kplAddDouble(double x)
{
	Komplex0 tmp = new Komplex0();
	tmp.re = re + x;
	tmp.im = im;
	return tmp;
}
public Komplex0 kplMulDouble(double x)
{
	Komplex0 tmp = new Komplex0();
	tmp.re = re * x;
	tmp.im = im * x;
	return tmp;
}
public Komplex0 kplAdd(Komplex0 z)
{
	Komplex0 tmp = new Komplex0();
	tmp.re = re + z.re;
	tmp.im = im + z.im;
	return tmp;
}
public Komplex0 kplSub(Komplex0 z)
{
	Komplex0 tmp = new Komplex0();
	tmp.re = re - z.re;
	tmp.im = im - z.im;
	return tmp;
}
public Komplex0 kplMul(Komplex0 z)
{
	Komplex0 tmp = new Komplex0();
	tmp.re = re * z.re - im * z.im;
	tmp.im = re * z.im + im * z.re;
	return tmp;
}
public Komplex0 kplDiv(Komplex0 z)
{
	Komplex0 tmp = new Komplex0();
	// The zero cases use exact zero tests, so a divisor of 1e-300 still goes through the general
	// formula.
	if(!z.kplIstNull() && kplIstNull())
	{
		return tmp;
	}	
	if(z.kplIstNull() && kplIstNull())
	{
		return new Komplex0(Double.NaN,Double.NaN);
	}	
	if(z.kplIstNull() && !kplIstNull())
	{
		// Nonzero divided by exact zero gives infinity in both parts as a marker value.
		return new Komplex0(Double.POSITIVE_INFINITY,Double.POSITIVE_INFINITY);
	}
	// Multiplies by the conjugate: (a+bi)/(c+di) = ((ac+bd) + (bc-ad)i)/(c²+d²); e.g.
	// (1+2i)/(3+4i) = (11+2i)/25.
	double betragquadrat = z.re * z.re + z.im * z.im;
	tmp.re = (re * z.re + im * z.im) / betragquadrat;
	tmp.im = (im * z.re - re * z.im) / betragquadrat;
	return tmp;
}
//Berechnet den Kehrwert einer komplexen Zahl
public Komplex0 kehrwertZ()
{
	if(kplIstNull())
	{
		return new Komplex0(Double.POSITIVE_INFINITY,Double.POSITIVE_INFINITY);
	}
	//Kehrwert berechnen: 1/(x+i*y)=(x-i*y)/(x*x+y*y)
	Komplex0 tmp = kplKonj();
	tmp.setRe( tmp.getRe() / kplBetragQuadrat());
	tmp.setIm( tmp.getIm() / kplBetragQuadrat());

	return tmp;
}
//Bestimmt die zur Problemzahl konjugiert komplexe Zahl
public Komplex0 kplKonj()
{
 
	Komplex0 tmp = new Komplex0();
	tmp.re = re;
	tmp.im = - im;
	return tmp;
}
//Berechnet das Betragsquadrat
public double kplBetragQuadrat()
{
	return re * re + im * im;	
}
//Berechnet den Betrag
public double kplBetrag()
{
	return Math.sqrt(kplBetragQuadrat());	
}
//Liefert den Winkel der problemzahl zur positiven reellen Richtung
public double winkelOZ()
{
		// atan2 returns values in (-π, π]; shifting negatives by 2π gives the range [0, 2π), so -i
		// yields 3π/2.
		double phi = Math.atan2(im,re);
		if(phi < 0)
		{
			phi = phi + 2.0 * Math.PI;
		}	
		return phi;
}
//Liefert die Quadratwurzeln der Problemzahl
public Komplex0[] kplSqrt()
{
	Komplex0[] tmp = new Komplex0[2];
	tmp[0] = new Komplex0();
	tmp[1] = new Komplex0();
	double radius = Math.sqrt(kplBetrag());
	double phi = winkelOZ();
	if(phi != Double.NaN)
	{
		double alpha;
		for(int i=0; i<2; i++)
		{
			// The two roots are half the angle and half the angle plus π; e.g. -4 has phi=π,
			// giving 2i and -2i.
			alpha = (phi + i * 2.0 * Math.PI) / 2.0;
			tmp[i].re = radius * Math.cos(alpha);
			tmp[i].im = radius * Math.sin(alpha);
		}
		return tmp;
	}
	else
	{
		return tmp;
	}
}
//Liefert die n-te Wurzel der Problemzahl
public Komplex0[] kplNteWurzel(int n)
{
	// A negative n throws NegativeArraySizeException here, before any check.
	Komplex0[] tmp = new Komplex0[n];
	//Komplexe Feld-Elemente erstellen
	for(int i=0; i<n; i++)
	{	
		tmp[i] = new Komplex0();
	}
	//Unendliche viele Fälle abfangen
	if(n == 0)
	{
		tmp = new Komplex0[] { new Komplex0(Double.NaN,Double.NaN) };
	}
	if(n == 1)
	{
		// A copy of the receiver, which the loop below overwrites with radius·cos(phi) etc.
		tmp[0] = new Komplex0(re, im);
	}
	// With n == 0, 1.0/0 is infinity and the loop does not run, so the NaN element is returned.
	double radius = Math.pow(kplBetrag(), 1.0 / n);
	double phi = winkelOZ();
	if(phi != Double.NaN)
	{
		for(int i=0; i<n; i++)
		{
			double alpha = (phi + i * 2.0 * Math.PI) / n;
			tmp[i].re = radius * Math.cos(alpha);
			tmp[i].im = radius * Math.sin(alpha);
		}
		return tmp;
	}
	return tmp;
}
//Liefert die Potenz beliebigerReeller Exponent
public Komplex0 kplHoch(double q)
{
	Komplex0 tmp = new Komplex0();
	if(kplIstNull())
	{
		if(q > 0)
		{
			return tmp;
		}
		else
		{
			return new Komplex0(Double.NaN,Double.NaN);
		}
	}
	double rHochQ = Math.pow(kplBetrag(),q);
	// The angle from winkelOZ lies in [0, 2π), so for fractional q this gives the root on that
	// branch; e.g. (-1)^0.5 gives angle π/2, i.e. i.
	tmp.re = rHochQ * Math.cos(q * winkelOZ());
	tmp.im = rHochQ * Math.sin(q * winkelOZ());
	return tmp;
}
//Liefert die ganzzahlige Potenz
public Komplex0 kplHoch(int n)
{
	Komplex0 tmp = new Komplex0();
	if(kplIstNull())
	{
		if(n > 0)
		{
			return tmp;
		}
		else
		{
			return new Komplex0(Double.NaN,Double.NaN);
		}
	}
	// Binomial expansion of (re + i·im)^n: term k has i^k, and i^k is real when k is even and
	// imaginary when k is odd. produkt adds the sign. For n < 0 the result is 1/z^(-n).
	if(n < 0)
	{
		return kpl0EINS.kplDiv(kplHoch(-n));
	}
	for(int k=0; k<=n; k++)
	{
		//ungerade k liefern Imaginaerteile, gerade k Realteile
		if(k % 4 != 0 && k % 4 != 2)
		{
			tmp.im = tmp.im + produkt(nUeberK(n,k),xHochn(re,n-k),xHochn(im,k),k);
		}
		else
		{
			tmp.re = tmp.re + produkt(nUeberK(n,k),xHochn(re,n-k),xHochn(im,k),k);
		}
	}
	return tmp;
}
//Berechnet den Binomialkoeffizienten
static long nUeberK( int n, int k )
{
    if ( n < k )
        return 0;
    // Uses the symmetry C(n,k)=C(n,n-k) to shorten the loop; e.g. C(10,8) becomes C(10,2).
    if ( n < 2  * k )
    {
        k = n - k;
    }
    
    if ( k == 1 )
        return n;
    if ( k == 0 )
        return 1;

    long nMinusk = n - k;    
    long bin = n - k + 1;
    for ( int i = 2; i <= k; i++ )
    {
        // Each intermediate value is C(n-k+i, i), so the division is exact; e.g. C(5,2): bin=4,
        // then 4·5/2 = 10.
        bin = (bin * (nMinusk + i)) / i;
    }
    return bin;
}
//Berechnet x^n durch binaeres Potenzieren
static double xHochn(double x,int n)
{		
	double erg = 1.0;
	while(n > 0)
	{
		// Square-and-multiply: each set bit of n multiplies in the current square; e.g. x^5 =
		// x·x^4. For n <= 0 the result is 1.0.
		if((n & 1) == 1)
		{
			erg = erg * x;
		}
		x *= x;
		n >>= 1;
	}
	return erg;
}
static double produkt(long a,double b,double c,int k)
{
	int kPotenz = -1;
	// Only the sign of i^k is added here: + for k mod 4 in {0,1}, - for {2,3}.
	if(k % 4 < 2)
	{
		kPotenz = 1;
	}	
	//a=nUeberK,b=re^(n-k),c=im^k
	return a*b*c*kPotenz;
}
public boolean kplIstNull()
{
	if(re == 0.0 && im == 0.0)
	{
		return true;
	}
	else
	{
		return false;
	}
}
public boolean kplIstGleich(Komplex0 z)
{
	if(re == z.re && im == z.im)
	{
		return true;
	}
	else
	{
		return false;
	}
}
public boolean kplReIstKleinerGleich(Komplex0 z)
{
	if(re <= z.re)
	{
		return true;
	}
	else
	{
		return false;
	}
}
public boolean kplReIstPositiv()
{
	if(re > 0.0)
	{
		return true;
	}
	else
	{
		return false;
	}
}
public boolean kplReIstNegativ()
{
	if(re < 0.0)
	{
		return true;
	}
	else
	{
		return false;
	}
}
public boolean kplReIstNull()
{
	if(re == 0.0)
	{
		return true;
	}
	else
	{
		return false;
	}
}
public boolean kplImIstNull()
{
	if(im == 0.0)
	{
		return true;
	}
	else
	{
		return false;
	}
}
}

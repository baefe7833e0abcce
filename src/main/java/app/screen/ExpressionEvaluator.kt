/*
 * Parses and computes in a single pass by recursive descent: each precedence level is a method
 * that calls the next tighter one, and all of them share one cursor, pos, that moves through text.
 * evaluate is the only entry point, and pos is never reset, so each expression needs a new
 * instance. format turns the result into display text.
 */
package app.screen

import java.math.BigDecimal
import java.math.MathContext
import kotlin.math.abs

/**
 * Reads the scientific calculator's expression. From loosest to tightest: + and -; × and ÷ (a
 * number, bracket, π or function written straight after another also multiplies, as in 2π);
 * unary minus; ^ (right to left, so -2^2 = -4 and 2^3^2 = 512); postfix !; then numbers, π,
 * brackets (left open at the end they close there), √ and the functions sin cos tan, their
 * inverses asin acos atan, log (base 10) and ln. With [degrees] the angles of the trigonometric
 * functions are in degrees. Anything else, and any result that is not a finite number (division
 * by zero, √ of a negative, tan 90°), is an [IllegalArgumentException].
 */
class ExpressionEvaluator(private val text: String, private val degrees: Boolean) {
    private var pos = 0

    fun evaluate(): Double {
        val value = sum()
        // Stopping early means a character no level accepts, like the ) in 2)3; a non-finite value
        // covers 1÷0 and asin(2).
        if (pos < text.length || !value.isFinite()) fail()
        return value
    }

    private fun sum(): Double {
        var v = product()
        while (true) v = when {
            eat('+') -> v + product()
            eat('-') -> v - product()
            else -> return v
        }
    }

    private fun product(): Double {
        var v = unary()
        while (true) v = when {
            eat('×') || eat('*') -> v * unary()
            eat('÷') || eat('/') -> v / unary()
            // In 2π this branch multiplies; minus is left out of this set, so 2-3 stays a
            // subtraction.
            pos < text.length && (text[pos].isLetterOrDigit() || text[pos] in "(.π√") -> v * unary()
            else -> return v
        }
    }

    private fun unary(): Double = if (eat('-')) -unary() else power()

    private fun power(): Double {
        val base = postfix()
        // The exponent is read through unary, which allows 2^-1 = 0.5.
        return if (eat('^')) Math.pow(base, unary()) else base
    }

    private fun postfix(): Double {
        var v = primary()
        while (eat('!')) v = factorial(v)
        return v
    }

    private fun primary(): Double {
        if (eat('(')) {
            val v = sum()
            // A missing ) passes only at the end of the text, so (2+3 4 fails here.
            if (!eat(')') && pos < text.length) fail()
            return v
        }
        if (eat('π')) return Math.PI
        // √ takes one postfix term, so √4! is √24.
        if (eat('√')) return Math.sqrt(postfix())
        val start = pos
        while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
        if (pos > start) return text.substring(start, pos).toDoubleOrNull() ?: fail()
        while (pos < text.length && text[pos].isLetter()) pos++
        val name = text.substring(start, pos)
        // A leading + or ) reaches here with an empty name and fails.
        if (name.isEmpty()) fail()
        // The argument is a postfix term: sin30 needs no brackets, log2^3 is (log 2)^3, and an
        // unknown name fails only after its argument is read.
        val x = postfix()
        val angle = if (degrees) Math.toRadians(x % 360) else x
        // Multiplying by 180/π turns inverse results into degrees: asin(1) gives 90.
        val inverse = if (degrees) Math.toDegrees(1.0) else 1.0
        return when (name) {
            "sin" -> round(Math.sin(angle))
            "cos" -> round(Math.cos(angle))
            "tan" -> round(Math.sin(angle)) / round(Math.cos(angle))
            "asin" -> Math.asin(x) * inverse
            "acos" -> Math.acos(x) * inverse
            "atan" -> Math.atan(x) * inverse
            "log" -> Math.log10(x)
            "ln" -> Math.log(x)
            else -> fail()
        }
    }

    /** n! for a whole n from 0 to 170 (171! is past Double). */
    private fun factorial(n: Double): Double {
        // 3.5!, -1! and 171! fail; 0! skips the loop and stays 1.
        if (n < 0 || n > 170 || n != Math.floor(n)) fail()
        var f = 1.0
        for (i in 2..n.toInt()) f *= i
        return f
    }

    /** Sine and cosine of a whole number of quarter turns are 0, not their rounding error. */
    private fun round(v: Double) = if (abs(v) < 1e-15) 0.0 else v

    private fun eat(c: Char): Boolean {
        if (pos < text.length && text[pos] == c) {
            pos++
            return true
        }
        return false
    }

    private fun fail(): Nothing = throw IllegalArgumentException("Cannot read \"$text\" at ${pos + 1}")

    companion object {
        /** Shows [v] to 15 significant digits: 14, 0.5, 1.41421356237310 without its trailing 0. */
        fun format(v: Double): String {
            // The exact binary value is rounded to 15 digits, so 0.1+0.2 shows as 0.3.
            val d = BigDecimal(v).round(MathContext(15)).stripTrailingZeros()
            // Very large or very small non-zero values use exponent form, as 1E+20 or 1E-7.
            return if (v != 0.0 && (abs(v) >= 1e15 || abs(v) < 1e-6)) d.toString() else d.toPlainString()
        }
    }
}

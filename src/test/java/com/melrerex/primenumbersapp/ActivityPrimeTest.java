/*
 * Robolectric tests of the prime screen's three modes: checking, listing and factorizing. Each
 * mode is opened from a different home-screen button, and each gets its own tests. The tests pin
 * the size limits the screen enforces. Checking and listing refuse inputs above their limits, and
 * an input too long for a long also gets the refusal. Larger inputs below the limit run in the
 * background and show a waiting text until the result arrives. Results are read from the screen's
 * public views, so those field names must stay.
 */
package com.melrerex.primenumbersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.rate.RateSettings;

@RunWith(RobolectricTestRunner.class)
public class ActivityPrimeTest {
    @Before
    public void resetRater() {
        // Each launch goes through the home screen, which reads the static rate settings, so they
        // are cleared to keep tests apart.
        RateSettings.instance = null;
    }

    /**
     * Screens.click idles the main looper, so results computed on the main thread are on screen
     * when this returns.
     */
    private static ActivityPrime check(ActivityPrime screen, String number) {
        screen.numberInput.setText(number);
        Screens.click(screen, "Check");
        return screen;
    }

    @Test
    public void checkAnswersUpToAMillionAtOnce() {
        ActivityPrime screen = Screens.openFromHome("Check a number", ActivityPrime.class);
        assertEquals(View.VISIBLE, screen.checkPrimeLayout.getVisibility());
        assertEquals(View.GONE, screen.listPrimeLayout.getVisibility());

        check(screen, "97");
        assertEquals("97 is a prime number.", screen.primeResultText.getText().toString());
        assertEquals(View.GONE, screen.notPrimeDetailsLayout.getVisibility());

        check(screen, "91");
        assertEquals("91 is not a prime number.", screen.primeResultText.getText().toString());
        assertEquals(View.VISIBLE, screen.notPrimeDetailsLayout.getVisibility());
        // 91 = 7 × 13, and the short factors view shows only 7.
        assertEquals("7", screen.fewFactorsText.getText().toString());
        Screens.click(screen, "See all factors");
        assertEquals("1,  7,  13,  91  ", screen.showAllFactorsText.getText().toString());
        // With the field emptied, the full list still shows 91's factors, so it comes from the
        // last checked number, not from the field.
        screen.numberInput.setText("");
        Screens.click(screen, "See all factors");
        assertEquals("1,  7,  13,  91  ", screen.showAllFactorsText.getText().toString());

        Screens.click(screen, "Clear");
        assertEquals("", screen.numberInput.getText().toString());
        assertEquals("", screen.primeResultText.getText().toString());
        assertEquals(View.GONE, screen.notPrimeDetailsLayout.getVisibility());
    }

    @Test
    public void checkAboveAMillionRunsInTheBackground() throws InterruptedException {
        ActivityPrime screen = check(Screens.openFromHome("Check a number", ActivityPrime.class), "1000003");
        // A result above a million arrives later, so the loop idles the looper until the waiting
        // text is replaced, for at most 20 seconds.
        Screens.waitWhile(screen.primeResultText, "Wait, calculating ...");
        assertEquals("1000003 is a prime number.", screen.primeResultText.getText().toString());

        check(screen, "1000001");
        Screens.waitWhile(screen.primeResultText, "Wait, calculating ...");
        assertEquals("1000001 is not a prime number.", screen.primeResultText.getText().toString());
        // 1000001 = 101 × 9901, so the factor list holds four entries: 1, 101, 9901 and 1000001.
        assertEquals("101", screen.fewFactorsText.getText().toString());
        screen.numberInput.setText("");
        Screens.click(screen, "See all factors");
        assertEquals("1,  101,  9901,  1000001  ", screen.showAllFactorsText.getText().toString());
    }

    @Test
    public void checkRefusesAboveATrillionAndAnEmptyField() {
        // 1000000000001 is one past a trillion, so the input is refused.
        ActivityPrime screen = check(Screens.openFromHome("Check a number", ActivityPrime.class), "1000000000001");
        assertTrue(screen.primeResultText.getText().toString().startsWith("Prime number checking requires a lot of computation"));
        Screens.click(screen, "Clear");
        // Twenty digits overflow a long, yet the result is the same refusal and no parse failure.
        check(screen, "12345678901234567890");
        assertTrue(screen.primeResultText.getText().toString().startsWith("Prime number checking requires a lot of computation"));

        check(screen, "");
        // An empty field puts the error on the input itself, not in the result text.
        assertEquals("Enter a number!", screen.numberInput.getError().toString());
    }

    private static ActivityPrime list(ActivityPrime screen, String start, String end) {
        screen.rangeStartInput.setText(start);
        screen.rangeEndInput.setText(end);
        Screens.click(screen, "Go");
        return screen;
    }

    @Test
    public void listGivesPrimesAndTheCompositesBehindTheSwitch() {
        ActivityPrime screen = list(Screens.openFromHome("List primes", ActivityPrime.class), "1", "30");
        // Ten primes lie in 1..30, and the other twenty numbers, 1 included, are listed as
        // composites.
        assertEquals("Total Count : 10\n2  3  5  7  11  13  17  19  23  29  ", screen.primeListText.getText().toString());
        assertTrue(screen.compositeListText.getText().toString().startsWith("Total Count : 20\n1  4  6  8  9  10  "));
        View composites = screen.findViewById(R.id.scrollView3);
        // The composite list starts hidden, and each press of the switch toggles it.
        assertEquals(View.GONE, composites.getVisibility());

        Screens.click(screen, "Show composite numbers");
        assertEquals(View.VISIBLE, composites.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_compositeListLabel).getVisibility());
        Screens.click(screen, "Show composite numbers");
        assertEquals(View.GONE, composites.getVisibility());
    }

    @Test
    public void listAboveTwentyThousandRunsInTheBackground() throws InterruptedException {
        ActivityPrime screen = list(Screens.openFromHome("List primes", ActivityPrime.class), "1", "50000");
        // The composite switch is hidden while a background listing runs.
        assertEquals(View.GONE, screen.findViewById(R.id.switch1).getVisibility());
        Screens.waitWhile(screen.primeListText, "Wait, calculating it...");
        String primes = screen.primeListText.getText().toString();
        // There are 5133 primes below 50000, and the last of them is 49999.
        assertTrue(primes.startsWith("Total Count : 5133\n2  3  5  7  "));
        assertTrue(primes.endsWith("  49999  "));
    }

    @Test
    public void listRefusesAboveAMillionEmptyFieldsAndAStartBelowOne() {
        // The start value overflows a long, and the test expects the same refusal as for an end of
        // 1000001.
        ActivityPrime screen = list(Screens.openFromHome("List primes", ActivityPrime.class), "12345678901234567890", "10");
        assertTrue(screen.primeListText.getText().toString().startsWith("Listing prime numbers require a lot of computations"));
        list(screen, "1", "1000001");
        assertTrue(screen.primeListText.getText().toString().startsWith("Listing prime numbers require a lot of computations"));

        list(screen, "", "10");
        assertEquals("Empty!", screen.rangeStartInput.getError().toString());
        list(screen, "1", "");
        assertEquals("Empty!", screen.rangeEndInput.getError().toString());
        // A start of 0 passes the empty check, but it fails the minimum of 1.
        list(screen, "0", "10");
        assertEquals("Min input is 1.", screen.rangeStartInput.getError().toString());
    }

    private static ActivityPrime factorize(ActivityPrime screen, String number) {
        screen.factorizationInput.setText(number);
        Screens.click(screen, "Factorize it");
        return screen;
    }

    @Test
    public void factorizeGivesPrimesProductExponentsAndTheNonPrimeFactorsBehindTheSwitch() {
        ActivityPrime screen = factorize(Screens.openFromHome("Factorize", ActivityPrime.class), "360");
        assertEquals("2, 3, 5 ", screen.primeFactorsText.getText().toString());
        CharSequence forms = screen.primeFactorizationText.getText();
        // 360 = 2³ × 3² × 5, and its exponents are plain digits in the text, so "23" reads as 2
        // followed by a raised 3.
        assertEquals("360 = 2 x 2 x 2 x 3 x 3 x 5 \nOr\n360 = 23 x 32 x 51 ", forms.toString());
        Spanned spanned = (Spanned) forms;
        // Three SuperscriptSpans mark the exponents, one per prime. The first span covers the "3"
        // of 2³.
        SuperscriptSpan[] exponents = spanned.getSpans(0, forms.length(), SuperscriptSpan.class);
        assertEquals(3, exponents.length);
        assertEquals("3", forms.subSequence(spanned.getSpanStart(exponents[0]), spanned.getSpanEnd(exponents[0])).toString());
        assertEquals(View.GONE, screen.nonPrimeFactorsText.getVisibility());

        Screens.click(screen, "Show non-prime factors");
        assertEquals(View.VISIBLE, screen.nonPrimeFactorsText.getVisibility());
        // These are the 20 factors of 360 that are neither 1 nor prime.
        assertEquals("4,  6,  8,  9,  10,  12,  15,  18,  20,  24,  30,  36,  40,  45,  60,  72,  90,  120,  180,  360  ",
                screen.nonPrimeFactorsText.getText().toString());

        Screens.click(screen, "Clear");
        assertEquals("", screen.factorizationInput.getText().toString());
        assertEquals("", screen.primeFactorsText.getText().toString());
        assertEquals("", screen.primeFactorizationText.getText().toString());
    }

    @Test
    public void factorizeFromAMillionRunsInTheBackground() throws InterruptedException {
        // 1000000 already takes the background path, so a million is the first value that does.
        ActivityPrime screen = factorize(Screens.openFromHome("Factorize", ActivityPrime.class), "1000000");
        Screens.waitWhile(screen.primeFactorsText, "Wait, calculating ...");
        assertEquals("2, 5 ", screen.primeFactorsText.getText().toString());
        // 1000000 = 2⁶ × 5⁶, written out in full and then with superscript exponents.
        assertEquals("1000000 = 2 x 2 x 2 x 2 x 2 x 2 x 5 x 5 x 5 x 5 x 5 x 5 \nOr\n1000000 = 26 x 56 ",
                screen.primeFactorizationText.getText().toString());
    }

    @Test
    public void factorizeTellsPrimesAndRefusesEmptyBelowTwoAndAboveATrillion() {
        ActivityPrime screen = factorize(Screens.openFromHome("Factorize", ActivityPrime.class), "97");
        // A prime has no factorization, so a message takes its place.
        assertEquals("No prime factorization for prime numbers.", screen.primeFactorizationText.getText().toString());

        factorize(screen, "");
        assertEquals("Enter a number!", screen.factorizationInput.getError().toString());
        factorize(screen, "1");
        assertEquals("Min input is 2", screen.factorizationInput.getError().toString());
        factorize(screen, "1000000000001");
        assertEquals("Max limit is 1 Trillion.", screen.factorizationInput.getError().toString());
        // Setting the minimum error first proves that the overflowing input sets the maximum error
        // itself, rather than leaving the previous one in place.
        factorize(screen, "1");
        factorize(screen, "12345678901234567890");
        assertEquals("Max limit is 1 Trillion.", screen.factorizationInput.getError().toString());
    }
}

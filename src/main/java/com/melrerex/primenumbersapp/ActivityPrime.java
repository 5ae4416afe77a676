/*
 * Runs three prime tools on one screen: checking one number, listing the primes of a range, and
 * prime factorization, with the intent's which_key extra choosing the visible section. Small
 * inputs are computed on the main thread; larger ones go to a prime.tasks Runnable on a
 * single-thread executor, which posts its result back through a main-looper Handler into this
 * activity's public views and checkedNumber. Both paths share isPrime, findSmallestFactor,
 * showFactorization and showNonPrimeFactors.
 */
package com.melrerex.primenumbersapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prime.tasks.CompositeListToggle;
import prime.tasks.FactorizationTask;
import prime.tasks.NonPrimeFactorToggle;
import prime.tasks.PrimeCheckTask;
import prime.tasks.PrimeListTask;

public class ActivityPrime extends AppCompatActivity {

    /**
     * Public so the prime.tasks classes can reach these views from the Runnables they post to the
     * main thread.
     */
    public ConstraintLayout checkPrimeLayout;
    public ConstraintLayout listPrimeLayout;
    public ConstraintLayout factorizationLayout;
    public ConstraintLayout notPrimeDetailsLayout;
    public EditText numberInput,factorizationInput;
    public TextView primeResultText,fewFactorsText,showAllFactorsText;
    public TextView primeFactorsText,primeFactorizationText,nonPrimeFactorsText;
    public EditText rangeStartInput,rangeEndInput;
    public TextView primeListText,compositeListText;
    // The number whose factors the not-prime details show.
    public long checkedNumber;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime);

        checkPrimeLayout = findViewById(R.id.layout_checkIfPrime);
        listPrimeLayout = findViewById(R.id.layout_listPrime);
        factorizationLayout = findViewById(R.id.layout_factorization);
        notPrimeDetailsLayout = findViewById(R.id.layout_notPrimeDetails);
        numberInput = findViewById(R.id.et_input);
        factorizationInput  = findViewById(R.id.et_input_factorization);
        primeResultText = findViewById(R.id.tv_primeResult);
        fewFactorsText = findViewById(R.id.tv_fewFactors);
        showAllFactorsText = findViewById(R.id.tv_showAllFactors);
        primeFactorsText= findViewById(R.id.tv_primeFactors);
        primeFactorizationText = findViewById(R.id.tv_primeFactorization);
        nonPrimeFactorsText = findViewById(R.id.tv_nonPrimeFactors);
        rangeStartInput = findViewById(R.id.et_rangeStart);
        rangeEndInput = findViewById(R.id.et_rangeEnd);
        primeListText = findViewById(R.id.tv_primeList);
        compositeListText = findViewById(R.id.tv_compositeList);


        Intent intent = getIntent();
        // 1000 is the fallback when the extra is absent; 3000 shows factorization, 2000 the range
        // list, and any other value the single-number check.
        int intentType = intent.getIntExtra("which_key",1000);

        checkPrimeLayout.setVisibility(View.GONE);
        listPrimeLayout.setVisibility(View.GONE);
        factorizationLayout.setVisibility(View.GONE);
        // Each mode hides its optional block (non-prime factors, composite list) until the
        // matching switch turns it on.
        if(intentType==3000){
            factorizationLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_nonPrimeFactorLabel).setVisibility(View.GONE);
            nonPrimeFactorsText.setVisibility(View.GONE);
        }
        else if(intentType==2000){
            listPrimeLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_compositeListLabel).setVisibility(View.GONE);
            findViewById(R.id.scrollView3).setVisibility(View.GONE);
        }
        else{
            checkPrimeLayout.setVisibility(View.VISIBLE);
        }
        notPrimeDetailsLayout.setVisibility(View.GONE);

        SwitchCompat compToggle = findViewById(R.id.switch1);
        compToggle.setOnCheckedChangeListener(new CompositeListToggle(this));
        SwitchCompat fToggle = findViewById(R.id.switch_showNonPrimeFactors);
        fToggle.setOnCheckedChangeListener(new NonPrimeFactorToggle(this));


        // Facebook banner ad
        AudienceNetworkAds.initialize(ActivityPrime.this);
        String facebookBannerId = "YOUR_PLACEMENT_ID";
        adView = new AdView(this, facebookBannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.ad_container2);
        adContainer.addView(adView);
        adView.loadAd();


    }

    /**
     * Above one trillion the check is refused; above one million it moves to PrimeCheckTask;
     * otherwise the smallest factor is found inline, so 1000000 itself stays on the main thread.
     */
    public void checkClicked(View v){
        String userInput = numberInput.getText().toString();
        if(userInput.isEmpty()){
            numberInput.setError("Enter a number!");
            return;
        }

        // The input only allows digits, so Long.parseLong throws only on values beyond the long
        // range, which are far above the limit.
        long number;
        try {
            number = Long.parseLong(userInput);
        } catch (NumberFormatException e) {
            number = Long.MAX_VALUE;
        }

        if(number>1000000000000l){
            primeResultText.setText("Prime number checking requires a lot of computation, so we limit it to 1 Trillion. If you really need big number please send me an email, I will update the app.");
            notPrimeDetailsLayout.setVisibility(View.GONE);
        }
        else if(number>1000000){
            primeResultText.setText("Wait, calculating ...");
            // A new single-thread executor per click; shutdown lets the one task finish but takes
            // no more, and the main-looper Handler lets the task update views on the UI thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new PrimeCheckTask(this,number,handler));
            executor.shutdown();
        }
        else {
            long smallest = findSmallestFactor(number);
            if (smallest == -1) {
                primeResultText.setText(number + " is a prime number.");
                notPrimeDetailsLayout.setVisibility(View.GONE);
            } else {
                checkedNumber = number;
                notPrimeDetailsLayout.setVisibility(View.VISIBLE);
                primeResultText.setText(number + " is not a prime number.");
                fewFactorsText.setText(String.valueOf(smallest));
                // Clears a divisor list left from an earlier number.
                showAllFactorsText.setText("");
            }
        }
    }
    public void clearClicked(View v){
        numberInput.getText().clear();
        primeResultText.setText("");
        notPrimeDetailsLayout.setVisibility(View.GONE);
    }
    /**
     * Lists the divisors of the number last found not prime, whatever the field holds now.
     */
    public void seeAllFactorsClicked(View v){
        long number = checkedNumber;
        List<Long> factors = allDivisors(number);
        StringBuilder result = new StringBuilder();
        for(int i=0;i<factors.size();i++){
            result.append(factors.get(i));
            result.append(",  ");
        }
        // Each divisor is followed by a comma and two spaces; deleting the third char from the end
        // drops only the last comma, so 12 shows as "1,  2,  3,  4,  6,  12  ".
        result.deleteCharAt(result.length()-3);
        showAllFactorsText.setText(result);
    }
    /**
     * Inputs below 2 or above one trillion get an error on the field; below one million
     * factorization runs inline, from one million up in FactorizationTask.
     */
    public void factorClicked(View v){
        String userInput = factorizationInput.getText().toString();
        if(userInput.isEmpty()){
            factorizationInput.setError("Enter a number!");
            return;
        }

        long n;
        try {
            n = Long.parseLong(userInput);
        } catch (NumberFormatException e) {
            n = Long.MAX_VALUE;     // beyond the long range, so above the max limit
        }
        if(n<2){
            factorizationInput.setError("Min input is 2");
            return;
        }

        if(n>1000000000000l){
            factorizationInput.setError("Max limit is 1 Trillion.");
            return;
        }
        else if(n<1000000) {          //single threaded
            List<Long> factors = new ArrayList<>();
            long smallestPrimeFactor = findSmallestFactor(n);
            if(smallestPrimeFactor == -1){
                primeFactorsText.setText("This is a prime number. \n Only prime factor is the number itself.");
                primeFactorizationText.setText("No prime factorization for prime numbers.");
                nonPrimeFactorsText.setText("None");
            }
            else {
                // For 360: dividing by 2, 2, 2 leaves 45, then 3, 3 leaves 5, which is prime, so
                // the loop stops and 5 is appended: [2, 2, 2, 3, 3, 5]. n never reaches 1, since
                // it is divided only while composite.
                while (smallestPrimeFactor != -1) {
                    factors.add(smallestPrimeFactor);
                    n = n / smallestPrimeFactor;
                    smallestPrimeFactor = findSmallestFactor(n);
                }
                factors.add(n);
                // n has been divided down by now, so the original value is parsed again from the
                // text for display.
                showFactorization(factors, Long.parseLong(userInput));
                showNonPrimeFactors(factors, Long.parseLong(userInput));
            }
        }
        else{       //deal number above 1 million - multi threading
            primeFactorsText.setText("Wait, calculating ...");
            primeFactorizationText.setText("Big number, wait..");
            nonPrimeFactorsText.setText("");
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            // The task fills this list on its worker thread and passes it to showFactorization
            // once posted back.
            List<Long> factors = new ArrayList<>();
            executor.execute(new FactorizationTask(this,n,factors,handler));
            executor.shutdown();
        }
    }

    public void clearFactorsClicked(View v){
        factorizationInput.getText().clear();
        primeFactorsText.setText("");
        primeFactorizationText.setText("");
        nonPrimeFactorsText.setText("");
    }

    /**
     * Lists the range inclusive. Up to an end of 20000 primes and non-primes are built inline and
     * switch1 is shown; above that PrimeListTask builds only primes and switch1 is hidden; ends
     * above one million are refused.
     */
    public void goClicked(View v){
        String arg1 = rangeStartInput.getText().toString();
        String arg2 = rangeEndInput.getText().toString();
        if(arg1.isEmpty()){
            rangeStartInput.setError("Empty!");
            return;
        }

        if(arg2.isEmpty()){
            rangeEndInput.setError("Empty!");
            return;
        }

        long t1, t2;
        // Both values are set together, so an overflowing start alone still fails the end limit
        // below.
        try {
            t1 = Long.parseLong(arg1);
            t2 = Long.parseLong(arg2);
        } catch (NumberFormatException e) {
            t1 = t2 = Long.MAX_VALUE;   // beyond the long range, so above the limit
        }
        // A start above the end passes; the loops then run zero times and report a count of 0.
        if(t1<=0){
            rangeStartInput.setError("Min input is 1.");
            return;
        }
        if(t2>1000000){
            primeListText.setText("Listing prime numbers require a lot of computations to run, so we limit the app to 1 million. " +
                    "If you really need more than that send me an email, I will update the app.");
            return;
        }
        else if(t2>20000) {
            primeListText.setText("Wait, calculating it...");
            findViewById(R.id.switch1).setVisibility(View.GONE);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            StringBuilder builder = new StringBuilder();
            executor.execute(new PrimeListTask(this, t1, t2, builder, handler));
            executor.shutdown();
        }
        else{
            findViewById(R.id.switch1).setVisibility(View.VISIBLE);
            StringBuilder primeBuilder = new StringBuilder();
            StringBuilder compBuilder = new StringBuilder();
            long i = t1;
            int primeCount = 0;
            int compCount = 0;
            // Every value failing isPrime, 1 included, goes to the second list: 1 to 10 gives
            // primes 2 3 5 7 (count 4) and 1 4 6 8 9 10 (count 6).
            while(i<=t2){
                //code to check the number
                if(isPrime(i)){
                    primeBuilder.append(i).append("  ");
                    primeCount++;
                }
                else{
                    compBuilder.append(i).append("  ");
                    compCount++;
                }
                i++;
            }
            // The count is only known after the loop, so it is inserted at the front afterwards.
            primeBuilder.insert(0, "Total Count : "+primeCount + "\n");
            compBuilder.insert(0, "Total Count : "+compCount + "\n");
            primeListText.setText(primeBuilder);
            compositeListText.setText(compBuilder);
        }
    }
    /**
     * Rejects n ≤ 1 and even n other than 2, then tries odd divisors from 3 to the square root: 49
     * fails at 7, while 53 survives 3, 5 and 7. Also run on PrimeListTask's worker thread, so it
     * must not touch views.
     */
    public final boolean isPrime(long n){
        //single threaded algorithm
        if(n<=1){
            return false;
        }
        else if(n==2){
            return true;
        }
        else if(n%2==0){
            return false;
        }
        else{
            boolean IsPrime=true;
            for(long f=3;f<=Math.sqrt(n);f=f+2){
                if(n%f==0){
                    IsPrime = false;
                    break;
                }
            }
            return IsPrime;
        }
    }
    /**
     * Returns the smallest prime factor of a composite n, -1 for a prime, and 1 for n ≤ 1. The
     * first divisor found is prime, since any smaller factor of it would have divided n first.
     * Also run on FactorizationTask's worker thread.
     */
    public final long findSmallestFactor(long n){
        long smallest = 2;
        if(n<=1){
            smallest = 1;
        }
        else if(n==2){
            smallest = -1;  //2 is prime so -1 is returned
        }
        else if(n%2==0){
            smallest = 2;
        }
        else{
            smallest = -1;
            for(long f=3;f<=Math.sqrt(n);f=f+2){
                if(n%f==0){
                    smallest = f;
                    break;
                }
            }

        }
        return smallest;
    }
    /**
     * Expects factors in ascending order with repeats, as the division loop yields them, and
     * number as their product. Writes the distinct primes, then the long product and the power
     * form with superscript exponents: [2, 2, 3] gives 12 = 2 x 2 x 3, then 12 = 2² x 3¹.
     */
    public final void showFactorization(List<Long> factors, long number){
        List<Long> distinctFactors = new ArrayList<>();         //distinct prime factors
        for (long factor : factors) {
            if (!distinctFactors.contains(factor)) {
                distinctFactors.add(factor);
            }
        }
        StringBuilder builder = new StringBuilder();    //Prime factors display
        for(int i=0; i<distinctFactors.size();i++){
            builder.append(distinctFactors.get(i));
            builder.append(", ");
        }
        builder.deleteCharAt(builder.length()-2);
        primeFactorsText.setText(builder);

        SpannableStringBuilder superScriptFactors = new SpannableStringBuilder();   //superscript factorization form
        superScriptFactors.append(number + " = ");
        for(int i=0; i<factors.size();i++){
            superScriptFactors.append(String.valueOf(factors.get(i))).append(" x ");    //long form
        }
        // " x " is three chars, so removing two leaves one trailing space.
        superScriptFactors.delete(superScriptFactors.length()-2,superScriptFactors.length());   //deleting last xs and spaces
        superScriptFactors.append("\nOr\n");
        superScriptFactors.append(String.valueOf(number)).append(" = ");
        int c;
        for(int i=0; i<distinctFactors.size();i++){
            superScriptFactors.append(distinctFactors.get(i).toString());
            c=0;
            for(int j=0; j< factors.size();j++){
                // Compares with equals because the lists hold boxed Long values, where == would
                // compare references.
                if(distinctFactors.get(i).equals(factors.get(j))){
                    c++;
                }
            }
            String sC = c+"";
            superScriptFactors.append(sC);
            // The span covers only the exponent digits just appended; exclusive-exclusive keeps
            // the following " x " from joining it.
            superScriptFactors.setSpan(new SuperscriptSpan(), superScriptFactors.length()-sC.length(),superScriptFactors.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            superScriptFactors.append(" x ");
        }
        superScriptFactors.delete(superScriptFactors.length()-2,superScriptFactors.length());   //deleting last xs and spaces
        primeFactorizationText.setText(superScriptFactors);
    }
    /**
     * Pairs each f up to the integer square root with number/f, adding a square root only once,
     * then sorts: 36 gives 1/36, 2/18, 3/12, 4/9 and 6, sorted to 1, 2, 3, 4, 6, 9, 12, 18, 36.
     */
    public final List<Long> allDivisors(long number){
        List<Long> allFactors = new ArrayList<>();
        long sqrtN = (long)Math.sqrt(number);
        long f = 1;
        while(f<sqrtN+1){
            if(number%f==0){
                allFactors.add(f);
                if(number/f != f){
                    allFactors.add(number/f);
                }
            }
            f++;
        }
        Collections.sort(allFactors);
        return allFactors;
    }

    /**
     * Leaves only the composite divisors, input included. remove(Long) removes by value, so a
     * repeated prime such as the second 2 of [2, 2, 3] finds nothing left; remove(0) is by index
     * and drops 1, first after sorting. For 12: 1, 2, 3, 4, 6, 12 becomes 4, 6, 12.
     */
    public final void showNonPrimeFactors(List<Long> primeFactors, long input){
        List<Long> allFactors = allDivisors(input);
        for(int i=0; i<primeFactors.size();i++) {
            allFactors.remove(primeFactors.get(i));
        }
        allFactors.remove(0);
        StringBuilder str = new StringBuilder();
        for(int i=0;i< allFactors.size();i++){
            str.append(allFactors.get(i));
            str.append(",  ");
        }
        str.deleteCharAt(str.length()-3);
        nonPrimeFactorsText.setText(str);
    }
    @Override
    public void onDestroy() {
        //Facebook ad code
        if (adView != null) {
            // Releases the banner view that onCreate created and added to the layout.
            adView.destroy();
        }
        super.onDestroy();
    }
}

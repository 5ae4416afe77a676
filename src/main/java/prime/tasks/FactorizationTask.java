/*
 * Factorizes a number of at least one million off the main thread by repeated smallest-factor
 * division, filling the list it was given, then posts the display step through the main-thread
 * Handler. It reuses the activity's findSmallestFactor, showFactorization and showNonPrimeFactors,
 * so its output matches the inline path in factorClicked.
 */
package prime.tasks;

import android.os.Handler;

import com.melrerex.primenumbersapp.ActivityPrime;

import java.util.List;

public class FactorizationTask implements Runnable {
    public final ActivityPrime activity;
    public final long number;
    public final List<Long> factors;
    public final Handler handler;

    public FactorizationTask(ActivityPrime a,long n,List<Long> f, Handler h){
        activity = a;
        number = n;
        factors = f;
        handler = h;
    }

    public void run(){
        // A working copy: number keeps the original value for display while n is divided down.
        long n = number;
        long smallestPrimeFactor = activity.findSmallestFactor(n);
        // Assigned exactly once on each branch, which keeps it effectively final for the posted
        // Runnable.
        boolean isPrime;
        if(smallestPrimeFactor==-1){
            isPrime = true;
        }
        else{
            while(smallestPrimeFactor!=-1){
                factors.add(smallestPrimeFactor);
                n = n/smallestPrimeFactor;
                smallestPrimeFactor = activity.findSmallestFactor(n);
            }
            factors.add(n);
            isPrime = false;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if(isPrime){
                    activity.primeFactorsText.setText("This is a prime number. \n Only prime factor is the number itself.");
                    activity.primeFactorizationText.setText("No prime factorization for prime numbers.");
                    activity.nonPrimeFactorsText.setText("1");
                }
                else {
                    activity.showFactorization(factors, number);
                    activity.showNonPrimeFactors(factors, number);
                }
            }
        });
    }
}

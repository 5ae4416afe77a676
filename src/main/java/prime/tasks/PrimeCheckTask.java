/*
 * Checks a number for primality by trial division on a worker thread, then posts the result to the
 * main thread, where it updates the same views as checkClicked's inline path and stores the number
 * in checkedNumber when it is composite.
 */
package prime.tasks;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.melrerex.primenumbersapp.ActivityPrime;

public class PrimeCheckTask implements Runnable {
    public final ActivityPrime activity;
    public final long number;
    public final Handler handler;

    public PrimeCheckTask(ActivityPrime a, long n, Handler h){
        activity = a;
        number = n;
        handler = h;
    }

    public void run(){
        // No case for values up to 2 is needed, since checkClicked only passes numbers above one
        // million.
        long smallest = 2;
        if(number %2 ==0){
            smallest = 2;
        }
        else{
            smallest = -1;
            // Even numbers are already handled, so only odd divisors up to the square root are
            // tried; the first one found is the smallest factor, and -1 remains when none divides.
            for (long f = 3; f <= Math.sqrt(number); f = f + 2) {
                if (number % f == 0) {
                    smallest = f;
                    break;
                }
            }
        }

        // The anonymous Runnable needs an effectively final copy of the result.
        long finalSmallest = smallest;
        handler.post(new Runnable() {
            @Override
            public void run() {
                TextView primeResultText = activity.primeResultText;
                if(finalSmallest == -1){
                    primeResultText.setText(number + " is a prime number.");
                    activity.notPrimeDetailsLayout.setVisibility(View.GONE);
                }
                else{
                    primeResultText.setText(number + " is not a prime number.");
                    activity.checkedNumber = number;
                    activity.notPrimeDetailsLayout.setVisibility(View.VISIBLE);
                    activity.fewFactorsText.setText(String.valueOf(finalSmallest));
                    activity.showAllFactorsText.setText("");
                }
            }
        });
    }
}

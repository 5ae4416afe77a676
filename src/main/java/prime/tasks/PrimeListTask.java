/*
 * Builds the prime list for a range on a worker thread, with a count line inserted in front, then
 * posts it to primeListText on the main thread; no composite list is produced here.
 */
package prime.tasks;

import android.os.Handler;

import com.melrerex.primenumbersapp.ActivityPrime;

public class PrimeListTask implements Runnable {
    public final ActivityPrime activity;
    public final long t1;
    public final long t2;
    public final StringBuilder builder;
    public final Handler handler;

    public PrimeListTask(ActivityPrime a, long s, long e, StringBuilder b , Handler h){
        activity = a;
        t1 = s;
        t2 = e;
        builder = b;
        handler = h;
    }

    public void run(){
        long i = t1;
        int count = 0;
        // Both ends are included, and isPrime is the same check the inline path uses, so both give
        // the same primes.
        while(i<=t2){
            //code to check the number
            if(activity.isPrime(i)){
                builder.append(i).append("  ");
                count++;
            }
            i++;
        }
        builder.insert(0, "Total Count : "+count + "\n");

        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.primeListText.setText(builder);
            }
        });
    }
}

package com.cydario.bosscat;

public class BossCatSleep {

    /**
     * An interrupt ends the sleep early. It is printed, and the thread's interrupt flag is
     * set again.
     */
    public static void sleep(long milliseconds) {
        try {
            Thread.sleep(milliseconds);

        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }


}

/*
 * Runs one report submission off the UI thread and delivers its result on the main thread.
 * execute() creates a fresh single-thread executor, whose worker gets the ISendMethod for the
 * config's transport and lets it generate and submit the report; the SubmitResponse is then posted
 * to the main looper and handed to the caller's ISubmitHandler.
 */
package com.garmin.pnd.eldapp.reports;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class SubmitReportAsyncTask
{
    public interface ISubmitHandler
    {
        void handleSubmitResponse(SubmitResponse aResponse);
    }


    public static void execute(final ISubmitHandler aUiHandler, final ReportConfig aConfig)
    {
        ExecutorService executorService;

        executorService = Executors.newSingleThreadExecutor();

        executorService.execute
        (
            new Runnable()
            {
                @Override
                public void run()
                {
                    ISendMethod  sendMethod;
                    SubmitResponse response;

                    sendMethod = ISendMethod.get(aConfig.getTransport());
                    response = sendMethod.generateAndSubmitReport(aConfig);

                    new Handler(Looper.getMainLooper()).post
                    (
                        new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                aUiHandler.handleSubmitResponse(response);
                            }
                        }
                    );
                }
            }
        );

        // Shutdown lets the queued task run to the end but accepts no new ones, so the worker
        // thread exits once the send completes.
        executorService.shutdown();
    }

    public SubmitReportAsyncTask()
    {
    }
}

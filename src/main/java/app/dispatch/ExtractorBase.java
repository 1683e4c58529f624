/*
 * Template for extraction steps: execute resets the shared Progress counters, holds level 2 while
 * the subclass's extract runs, and sets level 1 again on success or on any failure.
 */
package app.dispatch;

import java.io.IOException;

import synthetic.ExtractorConfig;


import timing.Progress;

public abstract class ExtractorBase {
   public final Progress state;

   public ExtractorBase(ExtractorConfig config) {
      this.state = (Progress)config.progress;
   }

   public final void execute(WrappedValue input) throws ExtractionException {
      Progress progress = this.state;
      progress.done = 0L;
      progress.total = 0L;
      progress.level = 2;
      this.getPhase();

      try {
         this.extract(input, progress);
         progress.level = 1;
      } catch (ExtractionException e) {
         progress.level = 1;
         throw e;
      } catch (Exception e) {
         progress.level = 1;
         // Other exceptions are wrapped, so callers catch only ExtractionException.
         throw new ExtractionException(e);
      }
   }

   public abstract void extract(Object input, Progress progress) throws IOException;

   public abstract int getPhase();
}

package app.exam.dispatch;

import app.exam.ExamDaoImpl;

/**
 * Removes one submitted exam from local storage.
 */
public class PscExamNotifyTask implements Runnable {
  
  public final PscExamResultCallback owner;

  public PscExamNotifyTask(PscExamResultCallback owner) {
    this.owner = owner;
  }

  /**
   * The owner's examDao must be an ExamDaoImpl or this cast throws.
   */
  @Override
  public void run() {
    ((ExamDaoImpl) owner.examDao).delete(owner.exam);
  }
}

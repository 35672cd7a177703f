package lifecycle;

/**
 * Told when its host resumes.
 */
public interface ResumeListener {

    /** Called each time the host resumes. */
    void onResume();
}

package app.profile;

import java.util.List;

/**
 * A list of models, as the profile interfaces name their list members.
 */
public interface ModelList<T> extends List<T> {
}

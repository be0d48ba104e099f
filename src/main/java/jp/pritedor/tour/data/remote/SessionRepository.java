/*
 * Declares nothing beyond the Disposable contract it inherits from BaseRepository.
 */
package jp.pritedor.tour.data.remote;

public interface SessionRepository extends BaseRepository {

}

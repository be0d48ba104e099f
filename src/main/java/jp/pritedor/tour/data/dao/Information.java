/*
 * Plain model for a stored information message; it is built from response rows by fromRows and is
 * read and written by InformationDao. fromRows copies id, message and insertDate from each row in
 * input order and leaves flag false. An empty input list gives an empty result list.
 */
package jp.pritedor.tour.data.dao;

import jp.pritedor.tour.data.response.InformationResponse;

import java.util.ArrayList;
import java.util.List;

public class Information {

  String id;

  public String message;

  public long insertDate;
  
  public boolean flag = false;

  public Information() {
  }

  private Information(String id, String message, long insertDate) {
    this.id = id;
    this.message = message;
    this.insertDate = insertDate;
  }

  public static List<Information> fromRows(List<InformationResponse.Information> rows) {
    List<Information> result = new ArrayList<>();
    for (InformationResponse.Information v : rows) {
      result.add(new Information(v.informationId, v.message, v.insertDate));
    }
    return result;
  }
}

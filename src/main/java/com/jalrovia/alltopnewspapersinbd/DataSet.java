/*
 * Holds one item's six text fields, and implementing Serializable lets instances be stored with
 * Java serialization, for example in an Intent extra or a Bundle.
 */
package com.jalrovia.alltopnewspapersinbd;

import java.io.Serializable;

public class DataSet  implements Serializable {
         String title;
         String thumbnail;
       String category;
       String link;
       String content;
         String source;

        /**
         * Leaves every field null.
         */
        public DataSet(){

        }
        public DataSet(String title, String thumbnail, String category,String link,String content,String source) {
                this.title=title;
                this.thumbnail=thumbnail;
                this.category=category;
                this.link=link;
                this.content=content;
                this.source=source;
        }
        public String getCategory() {
                return category;
        }
        public  String getSource(){
                return source;
        }
}

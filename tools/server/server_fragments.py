#!/usr/bin/env python3
"""Stand-in server answers for the FRAGMENTS part (content app's user pages: profile, follow,
a user's show lists, garage / certified cars, profile updates). Meant to be called by
server_make_data.py (write_all) after its own files; also runnable alone:
python3 /work/tools/server_fragments.py (rewrites only these files)."""
from server_feeds import img, write, zz


USERS = {'301': ('车友小王', '1'), '302': ('老司机阿杰', '1'), '303': ('宝马车主李', '2')}


def tiles(ids):
    return [{'show_id': sid, 'show_type': '1', 'type': 0, 'pic_url': img(p), 'title': ''} for sid, p in ids]


def user(uid, name, gender, follow):
    return {'user_id': uid, 'nickname': name, 'gender': gender, 'avatar': img('avatar.png'),
            'bg_pic': img('banner1.png'), 'vip': '1' if uid == '303' else '0',
            'follow_count': '12', 'fans_count': '30', 'follow_car_count': '2', 'like_count': '8',
            'brand': '宝马', 'series': '3系', 'brand_id': '1', 'series_id': '101', 'follow': follow,
            'show_count': '2', 'viewed_count': '1',
            'show_list': tiles([('5001', 'banner1.png'), ('5007', 'banner3.png')]),
            'like_list': tiles([('5002', 'banner2.png')]),
            'viewed_list': tiles([('5003', 'banner3.png')])}


GARAGE = [
    {'rel_id': '9001', 'type': '0', 'brand_id': '1', 'brand_name': '宝马', 'series_id': '101',
     'series_name': '3系', 'mode_id': '3001', 'mode_name': '2024款 325Li', 'pic_url': img('banner1.png'),
     'status': 0, 'msg': '未认证'},
    {'rel_id': '9002', 'type': '1', 'brand_id': '2', 'brand_name': '奥迪', 'series_id': '201',
     'series_name': 'A4L', 'mode_id': '3005', 'mode_name': '2024款 40 TFSI', 'pic_url': img('banner2.png'),
     'status': 5, 'msg': '审核中'},
]


def write_all(w=None):
    w = w or write
    # Own profile (user_id empty) and other users by id; an unknown id is refused.
    w('dbm/user/info', zz(user('300', '我自己', '1', False)))
    for uid, (name, gender) in USERS.items():
        w('dbm/user/info@user_id=' + uid, zz(user(uid, name, gender, uid == '302')))
    w('dbm/user/info@user_id=399', zz(None, 2101, '用户不存在'))
    # Follow / unfollow answers with the type sent.
    w('dbm/user/follow', zz({'user_id': '${user_id}', 'type': '${type}'}))
    # A user's shows: list_type 1 posted, 2 liked, 3 viewed; page 2 is empty.
    feed = [{'show_id': sid, 'type': '1', 'title': t, 'content': t, 'user_id': '301', 'nickname': '车友小王',
             'avatar': img('avatar.png'), 'pic': {'url': img(p), 'width': '750', 'height': '420'},
             'like_count': '3', 'comments_count': '1', 'has_liked': False}
            for sid, t, p in [('5001', '提车一周，说说宝马3系的真实感受', 'banner1.png'),
                              ('5007', '保养回来了，花了多少你猜', 'banner3.png')]]
    w('dbm/user/show_list', zz(feed))
    w('dbm/user/show_list@list_type=2', zz(feed[:1]))
    w('dbm/user/show_list@page=2', zz([]))
    w('dbm/user/show_list@list_type=2@page=2', zz([]))
    # Garage: page 1 two cars, page 2 empty; a relation change answers with the car sent.
    w('dbm/user/garage_list', zz(GARAGE))
    w('dbm/user/garage_list@page=2', zz([]))
    w('dbm/user/garage_update', zz({'rel_id': '${rel_id}', 'type': '${type}', 'brand_id': '${brand_id}',
                                    'series_id': '${series_id}', 'mode_id': '${mode_id}'}))
    # Profile update echoes the fields sent.
    w('dbm/user/update_info', zz({'avatar': '${avatar}', 'bg_pic': '${bg_pic}', 'gender': '${gender}',
                                  'nickname': '${nickname}'}))


if __name__ == '__main__':
    write_all()
